/*
 * Binds an inflated photo pager tree to PhotoPagerBinding. The public constructor collects views
 * by id through mapBindings, and the private one casts each slot into its field and tags the root
 * with this binding. A dirty flag then tracks whether a rebind is still pending.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class PhotoPagerBindingImpl extends PhotoPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.dot_container, 2);
        sViewsWithIds.put(R.id.img_back, 3);
    }

    // views
    private final ConstraintLayout root;

    private long mDirtyFlags = -1L;

    public PhotoPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 is one slot for the root plus one for each of the three mapped ids. An id
        // that is absent from the tree leaves its slot null, so the matching field is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PhotoPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.booking.rtlviewpager.RtlViewPager) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root view,
        // where DataBindingUtil.getBinding can find it.
        this.root.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
}
