/*
 * Holds typed references to the views of a home layout: a tab bar, a ViewPager, and a set of tab,
 * icon, dot and shadow views, all supplied by a subclass. The class is abstract and adds no
 * binding logic. It only passes the binding component, root and local field count to
 * ViewDataBinding and stores each view in a public final field.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView anchorIcon;

    @NonNull
    public final View anchorTab;

    @NonNull
    public final View gemsBanner;

    @NonNull
    public final View hotTab;

    @NonNull
    public final ImageView locationTab;

    @NonNull
    public final View meDot;

    @NonNull
    public final ImageView meIcon;

    @NonNull
    public final View meTab;

    @NonNull
    public final View messageDot;

    @NonNull
    public final ImageView messageIcon;

    @NonNull
    public final View messageTab;

    @NonNull
    public final ImageView partyIcon;

    @NonNull
    public final View partyTab;

    @NonNull
    public final ImageView plazaTab;

    @NonNull
    public final View quickTab;

    @NonNull
    public final View shadowBottom;

    @NonNull
    public final View shadowTop;

    @NonNull
    public final ImageView squareTab;

    @NonNull
    public final LinearLayout tabBar;

    @NonNull
    public final View touchLayer;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters arrive in alphabetical order of field name, not in the order the views appear. A
     * subclass must match this order, because many adjacent parameters share the type View, so a
     * swap would compile yet store the wrong view.
     */
    protected HomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView anchorIcon
        , View anchorTab
        , View gemsBanner
        , View hotTab
        , ImageView locationTab
        , View meDot
        , ImageView meIcon
        , View meTab
        , View messageDot
        , ImageView messageIcon
        , View messageTab
        , ImageView partyIcon
        , View partyTab
        , ImageView plazaTab
        , View quickTab
        , View shadowBottom
        , View shadowTop
        , ImageView squareTab
        , LinearLayout tabBar
        , View touchLayer
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorIcon = anchorIcon;
        this.anchorTab = anchorTab;
        this.gemsBanner = gemsBanner;
        this.hotTab = hotTab;
        this.locationTab = locationTab;
        this.meDot = meDot;
        this.meIcon = meIcon;
        this.meTab = meTab;
        this.messageDot = messageDot;
        this.messageIcon = messageIcon;
        this.messageTab = messageTab;
        this.partyIcon = partyIcon;
        this.partyTab = partyTab;
        this.plazaTab = plazaTab;
        this.quickTab = quickTab;
        this.shadowBottom = shadowBottom;
        this.shadowTop = shadowTop;
        this.squareTab = squareTab;
        this.tabBar = tabBar;
        this.touchLayer = touchLayer;
        this.viewPager = viewPager;
    }
}
