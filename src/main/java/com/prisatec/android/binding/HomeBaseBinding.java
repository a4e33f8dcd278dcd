/*
 * Declares the home screen's views as public final fields and ties the included card-stack binding
 * to this one. A subclass resolves the views and passes them in. This class only stores them, and
 * through setContainedBinding it makes the child binding rebind through its parent.
 */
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

public abstract class HomeBaseBinding extends ViewDataBinding {
    public final ConstraintLayout clTop;
    public final ImageView swipeButton;
    public final ImageView boostButton;
    public final ImageView sayHiButton;
    public final ImageButton nearbyButton;
    public final ImageView likeButton;
    public final ImageButton filterButton;
    public final ImageView filterAvatar;
    public final ImageView videoCallButton;
    public final ImageView vipButton;
    /**
     * Holds a binding object, not a view: its views are reached through its own fields, and it is
     * rebound together with this binding.
     */
    public final IncludeHomeDefaultBinding cardStackLayout;
    public final LinearLayout llCardAction;
    public final HomeLoadingView loadingView;
    public final MultiStateView stateView;
    /**
     * Parameters keep the order of the generated ids. cardStackLayout sits between vipButton and
     * llCardAction in that order.
     */
    protected HomeBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTop
        , ImageView swipeButton
        , ImageView boostButton
        , ImageView sayHiButton
        , ImageButton nearbyButton
        , ImageView likeButton
        , ImageButton filterButton
        , ImageView filterAvatar
        , ImageView videoCallButton
        , ImageView vipButton
        , IncludeHomeDefaultBinding cardStackLayout
        , LinearLayout llCardAction
        , HomeLoadingView loadingView
        , MultiStateView stateView
    ) {
        // Passes the local field count up to ViewDataBinding, which sizes its per-field listener
        // storage from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.swipeButton = swipeButton;
        this.boostButton = boostButton;
        this.sayHiButton = sayHiButton;
        this.nearbyButton = nearbyButton;
        this.likeButton = likeButton;
        this.filterButton = filterButton;
        this.filterAvatar = filterAvatar;
        this.videoCallButton = videoCallButton;
        this.vipButton = vipButton;
        this.cardStackLayout = cardStackLayout;
        // Links the child to this binding as soon as the field is set, so later invalidations of
        // the child are routed to this parent.
        setContainedBinding(this.cardStackLayout);
        this.llCardAction = llCardAction;
        this.loadingView = loadingView;
        this.stateView = stateView;
    }

}
