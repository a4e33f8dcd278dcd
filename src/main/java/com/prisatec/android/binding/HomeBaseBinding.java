package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.base.recyclerview.view.MultiStateView;
import com.prisatec.android.ui.home.view.HomeLoadingView;

/**
 * Base type for the home layout. Besides plain views, it holds the binding of one included layout.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {
    public final ConstraintLayout clTop;
    public final ImageView imgBack;
    public final ImageView imgBoost;
    public final ImageView imgHi;
    public final ImageButton imgIndicator;
    public final ImageView imgLike;
    public final ImageButton imgLocation;
    public final ImageView imgLocationIcon;
    public final ImageView imgVideo;
    public final ImageView imgVip;
    /**
     * This is a child binding, not a view. Its own views are reached through its fields.
     */
    public final IncludeHomeDefaultBinding includeHomeDefault;
    public final LinearLayout llCardAction;
    public final HomeLoadingView loading;
    public final MultiStateView multiStateView;
    /**
     * Parameters are in alphabetical field order. includeHomeDefault sits between imgVip and
     * llCardAction in that order.
     */
    protected HomeBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTop
        , ImageView imgBack
        , ImageView imgBoost
        , ImageView imgHi
        , ImageButton imgIndicator
        , ImageView imgLike
        , ImageButton imgLocation
        , ImageView imgLocationIcon
        , ImageView imgVideo
        , ImageView imgVip
        , IncludeHomeDefaultBinding includeHomeDefault
        , LinearLayout llCardAction
        , HomeLoadingView loading
        , MultiStateView multiStateView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.imgBack = imgBack;
        this.imgBoost = imgBoost;
        this.imgHi = imgHi;
        this.imgIndicator = imgIndicator;
        this.imgLike = imgLike;
        this.imgLocation = imgLocation;
        this.imgLocationIcon = imgLocationIcon;
        this.imgVideo = imgVideo;
        this.imgVip = imgVip;
        this.includeHomeDefault = includeHomeDefault;
        // Links the included binding to this one, so rebind requests from the include are routed
        // through this binding.
        setContainedBinding(this.includeHomeDefault);
        this.llCardAction = llCardAction;
        this.loading = loading;
        this.multiStateView = multiStateView;
    }

}
