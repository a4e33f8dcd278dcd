/*
 * Binds a RelativeLayout root to ToolbarTabBaseBinding by finding eight views by id: statusView,
 * toolbar, tabLayout, clear, service, v_black, viewpager and touchBlockView. Construction maps the
 * tree into nine slots, casts them into the base constructor, clears the root's tag, ties the
 * binding to the root and invalidates it. executeBindings afterwards only clears the dirty word.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class ToolbarTabBinding extends ToolbarTabBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this listing, not the base constructor's order; for example, clear
        // sits at 4, so the first view argument below reads bindings[4].
        sViewsWithIds.put(R.id.statusView, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.clear, 4);
        sViewsWithIds.put(R.id.service, 5);
        sViewsWithIds.put(R.id.v_black, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.touchBlockView, 8);
    }
    // views
    private final RelativeLayout mboundView0;

    public ToolbarTabBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight ids listed above at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ToolbarTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (com.prisatec.android.widget.flyco.FlycoTabLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (com.booking.rtlviewpager.RtlViewPager) bindings[7]
            );
        // Slot 0 is the root, which in this layout is a RelativeLayout rather than a
        // ConstraintLayout, so its cast differs from the other bindings.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
