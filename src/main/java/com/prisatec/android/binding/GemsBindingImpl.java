/*
 * Wires eight id-bearing views of a layout into GemsBinding. mapBindings fills a nine-slot array
 * from the static id table, and the private constructor casts slots 1 to 8 into GemsBinding's
 * fields and keeps slot 0 as the root. A single locked dirty bit tracks whether a pass is pending.
 * executeBindings only clears that bit, because the binding has no variables to push into the
 * views.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.prisatec.android.R;

public class GemsBindingImpl extends GemsBinding {

    /**
     * No include tags take part in mapping for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must match the bindings indices read in the private constructor below.
        sViewsWithIds.put(R.id.img_title, 1);
        sViewsWithIds.put(R.id.cl_gems, 2);
        sViewsWithIds.put(R.id.img_gems, 3);
        sViewsWithIds.put(R.id.tv_coin, 4);
        sViewsWithIds.put(R.id.tv_earn_gems, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.pay_view_pager, 7);
        sViewsWithIds.put(R.id.tv_customer, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;
    // runtime functions
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // This asks the base class to schedule the pass that calls executeBindings.
        requestRebind();
    }

    public GemsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are requested: eight ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GemsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings ) {
        // Worked mapping: tv_earn_gems was registered as slot 5, so bindings[5] is the last
        // argument and becomes tvEarnGems. pay_view_pager, in slot 7, is cast to RtlViewPager as
        // the fourth argument.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (RtlViewPager) bindings[7]
            , (SmartTabLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then ties the root view to this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This runs last, once every field is assigned, so a scheduled pass never sees a
        // half-built binding.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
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
            // The read and reset happen under one lock, so an invalidateAll from another thread
            // either lands before this and is cleared, or after it and stays pending.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): {}
        flag mapping end*/
}
