/*
 * Declares the abstract holder for the item_home_default layout. A subclass constructor hands in
 * nine views, which are kept as public final fields, and the static inflate methods build an
 * instance from that layout.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prisatec.android.R;

public abstract class HomeCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView boostBadge;

    @NonNull
    public final FrameLayout cardContent;

    @NonNull
    public final View guide;

    @NonNull
    public final LinearLayout indicators;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TextView prevButton;

    @NonNull
    public final TextView title;

    protected HomeCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView boostBadge
        , FrameLayout cardContent
        , View guide
        , LinearLayout indicators
        , TextView likeCount
        , TextView nextButton
        , ViewPager pager
        , TextView prevButton
        , TextView title
        ) {
        // The views are stored as given; nothing here finds or checks them, so whatever the
        // subclass passes is what callers get.
        super(_bindingComponent, _root, _localFieldCount);
        this.boostBadge = boostBadge;
        this.cardContent = cardContent;
        this.guide = guide;
        this.indicators = indicators;
        this.likeCount = likeCount;
        this.nextButton = nextButton;
        this.pager = pager;
        this.prevButton = prevButton;
        this.title = title;
    }
    @NonNull
    public static HomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component from DataBindingUtil, which is null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates item_home_default and returns the binding registered for it.
        // With attachToRoot true the new view is added to root, and with a null root the layout's
        // own root layout params are not applied.
        return DataBindingUtil.<HomeCardBinding>inflate(inflater, R.layout.item_home_default, root, attachToRoot, component);
    }
}
