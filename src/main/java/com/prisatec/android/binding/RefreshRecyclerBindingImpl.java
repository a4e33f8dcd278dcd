/*
 * Binds a layout that has a SwipeRefreshLayout and a RecyclerView to SwipeRefreshBaseBinding.
 * mapBindings fills a three-slot array: the root in 0, refresh in 1 and recycler in 2. The private
 * constructor passes those views to the superclass, keeps the root, tags it with this binding and
 * marks it dirty. executeBindings only clears the single locked dirty bit.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisatec.android.R;

public class RefreshRecyclerBindingImpl extends SwipeRefreshBaseBinding {

    /**
     * There are no includes, so only the two ids below are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // refresh gets slot 1 and recycler gets slot 2; these indices are read back in the private
        // constructor.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;
    // runtime functions
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduling after setting the flag means the pass finds work pending.
        requestRebind();
    }

    public RefreshRecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is two ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RefreshRecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings ) {
        // The superclass takes the RecyclerView first, so slot 2 comes before slot 1 here even
        // though the ids were registered in the opposite order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then replaced by this binding through setRootTag.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This runs after the fields are set, so the first scheduled pass sees a complete binding.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // A nonzero value is left by construction or invalidateAll and remains until
                // executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock matches the locked write in invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): {}
        flag mapping end*/
}
