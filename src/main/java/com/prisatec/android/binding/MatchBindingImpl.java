/*
 * Builds a MatchBinding from an already inflated view tree. mapBindings walks the tree once and
 * puts each view whose id appears in sViewsWithIds into an array slot, and the private constructor
 * casts those slots into the base class fields. The binding has no variables, so its only mutable
 * state is mDirtyFlags. The constructor and invalidateAll set it, and executeBindings clears it.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class MatchBindingImpl extends MatchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        // Null because there are no included layouts for mapBindings to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so ids start at 1. For example, img_close goes into slot 5,
        // and bindings[5] becomes closeImage, the first view argument of the base constructor.
        sViewsWithIds.put(R.id.svg_bg, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.img_like, 3);
        sViewsWithIds.put(R.id.tv_match, 4);
        sViewsWithIds.put(R.id.img_close, 5);
    }

    // views
    private final ConstraintLayout root;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public MatchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (com.prisatec.android.widget.CircleImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.root = (ConstraintLayout) bindings[0];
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
