/*
 * Holds the views of a tabbed pager screen as public final fields: a send text, a CommonTabLayout,
 * a title text, two plain views and a ViewPager. A subclass resolves them once and passes them to
 * the constructor. The constructor also forwards the root and local field count to
 * ViewDataBinding.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
    public final TextView sendButton;
    public final CommonTabLayout tabLayout;
    public final TextView titleText;
    /**
     * bgView and view are typed as plain View, so callers need a cast to use any widget-specific
     * methods on them.
     */
    public final View bgView;
    public final View view;
    public final ViewPager viewPager;

    protected TabPagerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView sendButton
        , CommonTabLayout tabLayout
        , TextView titleText
        , View bgView
        , View view
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sendButton = sendButton;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.bgView = bgView;
        this.view = view;
        this.viewPager = viewPager;
    }

}
