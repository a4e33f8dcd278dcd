/*
 * Builds a CardPagerBinding from an inflated root by collecting its views into a 15-slot array,
 * casting each slot to the type the parent constructor expects, and then marking the binding
 * dirty. The static id table decides which slot each view lands in, and the private constructor
 * decides which field each slot feeds, so the two must change together. The only state is one
 * dirty word guarded by the instance lock: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class CardPagerBindingImpl extends CardPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to a slot. Slot 0 is the root, so 14 ids plus the root give the 15
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.img_title, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.dot_container, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.pay_view_pager, 6);
        sViewsWithIds.put(R.id.view_guide, 7);
        sViewsWithIds.put(R.id.img_order, 8);
        sViewsWithIds.put(R.id.cl_continue, 9);
        sViewsWithIds.put(R.id.tv_continue, 10);
        sViewsWithIds.put(R.id.tv_help, 11);
        sViewsWithIds.put(R.id.img_close, 12);
        sViewsWithIds.put(R.id.tv_content, 13);
        sViewsWithIds.put(R.id.tv_view_bonus, 14);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mRoot;

    public CardPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CardPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, cl_continue sits
        // in slot 9 and becomes continueLayout, the second view argument. A view of the wrong
        // class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.booking.rtlviewpager.RtlViewPager) bindings[6]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (com.booking.rtlviewpager.RtlViewPager) bindings[3]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field is set.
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
        // Reads and clears under the same lock invalidateAll uses. An invalidation that arrives
        // after the clear sets the word again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
