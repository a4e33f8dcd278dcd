/*
 * Declares the abstract binding for a plaza screen with a live-start button, a nation
 * RecyclerView, a rank button, a SlidingTabLayout and a ViewPager, all as public final fields. A
 * concrete subclass locates these views and passes them to the protected constructor in parameter
 * order.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class AnchorPlazaBinding extends ViewDataBinding {
    @NonNull
    public final TextView liveStartButton;

    @NonNull
    public final RecyclerView nationRecyclerView;

    @NonNull
    public final TextView rankButton;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The two TextViews are told apart only by position, so liveStartButton must come before
     * rankButton.
     */
    protected AnchorPlazaBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView liveStartButton
        , RecyclerView nationRecyclerView
        , TextView rankButton
        , SlidingTabLayout tabLayout
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveStartButton = liveStartButton;
        this.nationRecyclerView = nationRecyclerView;
        this.rankButton = rankButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
