/*
 * Binds an item layout with a ConstraintLayout root to the four views SvgaItemBaseBinding exposes.
 * mapBindings returns a five-slot array, with the root at 0 and cl_parent, tv_title, svg_time and
 * tv_time at 1 to 4. The private constructor casts and forwards them. The lock-guarded dirty flag
 * then tells hasPendingBindings whether executeBindings still has to run.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.ui.widget.IMSVGAImageView;
import com.prisatec.android.R;

public class SvgaItemBinding extends SvgaItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_parent, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.svg_time, 3);
        // Four ids plus the root slot give the size of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_time, 4);
    }
    // views
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public SvgaItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SvgaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor (parent, svgaTime, time, title), so slots go 1,
        // 3, 4, 2. time and title are both TextViews, so swapping 4 and 2 would compile and bind
        // the wrong text.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (IMSVGAImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The constructor calls this after every field is set, so the first rebind is queued only
        // once the views are stored.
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
