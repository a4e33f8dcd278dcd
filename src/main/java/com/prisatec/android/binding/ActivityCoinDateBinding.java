/*
 * Holds typed references to fourteen views of one layout as public final fields, among them two
 * ViewPagers, a RecyclerView, a NestedScrollView and a SlidingTabLayout. The class is abstract and
 * its constructor protected, so a concrete subclass supplies the binding component, the root, the
 * local field count and every view, and must implement the binding methods left open here; this
 * class only stores what it is given.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityCoinDateBinding extends ViewDataBinding {
    /**
     * Typed only as View, so code that needs anything beyond View methods must cast it.
     */
    @NonNull
    public final View backLayout;

    @NonNull
    public final FrameLayout headerBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgLevelIcon;

    @NonNull
    public final ImageView imgRule;

    @NonNull
    public final RecyclerView rvTimeline;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final FrameLayout topBar;

    @NonNull
    public final TextView tvLevelRule;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager vpBanner;

    @NonNull
    public final ViewPager vpWallet;

    protected ActivityCoinDateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View backLayout
        , FrameLayout headerBar
        , ImageView imgBack
        , ImageView imgLevelIcon
        , ImageView imgRule
        , RecyclerView rvTimeline
        , NestedScrollView scrollView
        , SlidingTabLayout tabLayout
        , FrameLayout topBar
        , TextView tvLevelRule
        , TextView tvPoint
        , TextView tvTitle
        , ViewPager vpBanner
        , ViewPager vpWallet
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.headerBar = headerBar;
        this.imgBack = imgBack;
        this.imgLevelIcon = imgLevelIcon;
        this.imgRule = imgRule;
        this.rvTimeline = rvTimeline;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.tvLevelRule = tvLevelRule;
        this.tvPoint = tvPoint;
        this.tvTitle = tvTitle;
        this.vpBanner = vpBanner;
        this.vpWallet = vpWallet;
    }
}
