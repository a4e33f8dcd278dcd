/*
 * Binds a list layout whose root is a LinearLayout. mapBindings returns a four-slot array with the
 * root at index 0 and refresh, multi_view and recycler at 1, 2 and 3. The private constructor
 * casts each slot to the type ListBaseBinding expects. The dirty flag, read and written under the
 * instance lock, lets hasPendingBindings report whether executeBindings still has to run.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.view.MultiStateView;

public class ListBinding extends ListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.multi_view, 2);
        // The highest index here is 3, which is why the public constructor asks mapBindings for 4
        // slots. Adding a view means raising both numbers together.
        sViewsWithIds.put(R.id.recycler, 3);
    }
    // views
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order (multiView, recycler, refresh), so the
        // indices read 2, 3, 1 rather than ascending.
        super(bindingComponent, root, 0
            , (MultiStateView) bindings[2]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            );
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is only requested here. executeBindings runs later, and until then
        // hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
