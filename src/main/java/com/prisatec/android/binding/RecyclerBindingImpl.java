/*
 * Binds a layout whose only mapped child is a RecyclerView. mapBindings puts the recycler in slot
 * 1 and the root in slot 0. The recycler is handed to RecyclerBinding2 and the root
 * ConstraintLayout is kept here. As in the other bindings, a locked dirty bit is set on
 * construction and by invalidateAll, then cleared by executeBindings.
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

import com.prisatec.android.R;

public class RecyclerBindingImpl extends RecyclerBinding2 {

    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // recycler is the only id, in slot 1, which makes the array size 2.
        sViewsWithIds.put(R.id.recycler, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;
    // runtime functions
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public RecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: slot 0 for the root and slot 1 for recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings ) {
        // bindings[1] must be a RecyclerView, or construction fails on the cast.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag comes before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This queues the first pass after all fields are set.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
            // After the reset, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): {}
        flag mapping end*/
}
