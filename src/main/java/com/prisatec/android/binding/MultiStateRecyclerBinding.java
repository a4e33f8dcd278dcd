/*
 * Finds the root ConstraintLayout, multi_view and recycler inside an inflated root view, passes
 * the latter two to MultiStateBaseBinding, and tracks one dirty-flag word. The public constructor
 * maps the view tree first, then the private one casts the slots and calls invalidateAll, so a
 * rebind is requested right after construction. executeBindings only clears the flags and sets no
 * view values.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class MultiStateRecyclerBinding extends MultiStateBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root, so these
        // start at 1.
        sViewsWithIds.put(R.id.multi_view, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    private final ConstraintLayout mboundView0;

    public MultiStateRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 sizes the array: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MultiStateRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prisatec.android.base.recyclerview.view.MultiStateView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
