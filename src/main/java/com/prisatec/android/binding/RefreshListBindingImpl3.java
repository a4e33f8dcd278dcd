/*
 * Builds a RefreshListBinding4 from an inflated tree. mapBindings fills a five-slot array by view
 * id, and the private constructor casts the slots into the base fields and tags the root with this
 * binding. mDirtyFlags records a pending rebind until executeBindings clears it.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class RefreshListBindingImpl3 extends RefreshListBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refresh view goes into slot 1 and is read back as bindings[1] into refreshLayout,
        // the last base constructor argument, while cl_top in slot 3 becomes the first argument,
        // topLayout.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.recycleView, 2);
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.img_back, 4);
    }

    // views
    private final ConstraintLayout root;

    private long mDirtyFlags = -1L;

    public RefreshListBindingImpl3(DataBindingComponent bindingComponent, View root) {
        // The size 5 covers the root in slot 0 plus the four ids above. A missing id leaves its
        // slot, and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RefreshListBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and requests a rebind, so the binding counts as pending from
        // construction on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags in one locked step, so hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
