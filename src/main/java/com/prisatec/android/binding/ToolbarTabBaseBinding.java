/*
 * Collects eight views of a toolbar-and-tabs layout into public final fields: two ImageViews,
 * three plain Views, a FlycoTabLayout, a RelativeLayout toolbar and an RtlViewPager. A subclass
 * finds them and passes them in the constructor's parameter order, which is alphabetical by field
 * name rather than by position in the layout. The constructor stores each view unchanged after
 * ViewDataBinding is built.
 */
package com.prisatec.android.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTabBaseBinding extends ViewDataBinding {

    public final android.widget.ImageView clear;
    public final android.widget.ImageView service;
    public final android.view.View statusView;
    public final com.prisatec.android.widget.flyco.FlycoTabLayout tabLayout;
    public final android.widget.RelativeLayout toolbar;
    public final android.view.View touchBlockView;
    public final android.view.View vBlack;
    public final com.booking.rtlviewpager.RtlViewPager viewPager;

    /**
     * Nothing is null-checked, so whatever view reference a subclass passes reaches its field as
     * given.
     */
    protected ToolbarTabBaseBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount,android.widget.ImageView clear
        ,android.widget.ImageView service
        ,android.view.View statusView
        ,com.prisatec.android.widget.flyco.FlycoTabLayout tabLayout
        ,android.widget.RelativeLayout toolbar
        ,android.view.View touchBlockView
        ,android.view.View vBlack
        ,com.booking.rtlviewpager.RtlViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear;
        this.service = service;
        this.statusView = statusView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.touchBlockView = touchBlockView;
        this.vBlack = vBlack;
        this.viewPager = viewPager;
    }

}
