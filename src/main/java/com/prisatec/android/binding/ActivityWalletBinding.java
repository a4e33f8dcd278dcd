/*
 * Binds a ConstraintLayout-rooted layout and exposes its six id'd views as public final fields: a
 * card container, a close image, a SmartTabLayout tab strip, two text views and a ViewPager.
 * mapBindings fills an array whose slots the constructor casts into those fields. The binding then
 * tags the root and schedules one bind pass, which, with no expressions, only resets the dirty
 * flag.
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
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.prisatec.android.R;

public class ActivityWalletBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 follow the constructor's casts, so an index changed here without the
        // matching cast puts the wrong view in a field or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_card, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.tv_agreement, 4);
        sViewsWithIds.put(R.id.tv_order_records, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    @NonNull
    public final ConstraintLayout clCard;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final SmartTabLayout tabLayout;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvOrderRecords;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityWalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 for the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are watched by this binding.
        super(bindingComponent, root, 0);
        this.clCard = (ConstraintLayout) bindings[1];
        this.imgClose = (ImageView) bindings[2];
        this.tabLayout = (SmartTabLayout) bindings[3];
        this.tvAgreement = (TextView) bindings[4];
        this.tvOrderRecords = (TextView) bindings[5];
        this.viewPager = (ViewPager) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means a bind is owed, and hasPendingBindings tests only for
            // nonzero.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
