/*
 * Carries a CommonTabLayout and an RtlViewPager as final fields for a tabbed pager layout; the
 * protected constructor forwards the component, root and local field count to ViewDataBinding,
 * then keeps the two views a subclass passes.
 */
package com.prisatec.android.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TabViewPagerBaseBinding extends ViewDataBinding {

    public final com.flyco.tablayout.CommonTabLayout tabLayout;
    public final com.booking.rtlviewpager.RtlViewPager viewPager;

    protected TabViewPagerBaseBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount,com.flyco.tablayout.CommonTabLayout tabLayout
        ,com.booking.rtlviewpager.RtlViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
