/*
 * Holds eight public, final view references for a layout that contains an RtlViewPager and a
 * SmartTabLayout. A subclass looks up the views and hands them to the protected constructor. The
 * fields are assigned once and never change afterwards.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class GemsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clGems;
    @NonNull
    public final ImageView imgGems;
    @NonNull
    public final ImageView imgTitle;

    @NonNull
    public final RtlViewPager payViewPager;
    @NonNull
    public final SmartTabLayout tabLayout;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final TextView tvCustomer;
    @NonNull
    public final TextView tvEarnGems;

    /**
     * The parameter order is a contract. GemsBindingImpl passes its mapped views in exactly this
     * sequence, so reordering parameters here means reordering its casts too.
     */
    protected GemsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clGems
        , ImageView imgGems
        , ImageView imgTitle
        , RtlViewPager payViewPager
        , SmartTabLayout tabLayout
        , TextView tvCoin
        , TextView tvCustomer
        , TextView tvEarnGems
        ) {
        // _localFieldCount goes straight to ViewDataBinding. GemsBindingImpl passes 0, so no
        // observable variables are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.clGems = clGems;
        this.imgGems = imgGems;
        this.imgTitle = imgTitle;


        this.payViewPager = payViewPager;
        this.tabLayout = tabLayout;
        this.tvCoin = tvCoin;
        this.tvCustomer = tvCustomer;
        this.tvEarnGems = tvEarnGems;

    }
}
