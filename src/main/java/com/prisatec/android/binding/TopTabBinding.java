/*
 * Binds a top-tab layout with a ConstraintLayout root. mapBindings returns a six-slot array with
 * the outer root at 0 and cl_top, img_back, tabLayout, v_line and view_pager at 1 to 5. The
 * private constructor casts them, in that order, into TopTabBaseBinding. The lock-guarded
 * mDirtyFlags records whether a rebind is pending until executeBindings clears it.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.prisatec.android.R;

public class TopTabBinding extends TopTabBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.v_line, 4);
        // Five ids at slots 1 to 5, plus the root slot, give the size 6 passed to mapBindings.
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public TopTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TopTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (cl_top) becomes the base field root, while slot 0, the outer ConstraintLayout,
        // stays in mRoot. These are two different views.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (CommonTabLayout) bindings[3]
            , (View) bindings[4]
            , (RtlViewPager) bindings[5]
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
            // Resetting to zero makes hasPendingBindings return false until invalidateAll sets the
            // bit again.
            mDirtyFlags = 0;
        }
    }
}
