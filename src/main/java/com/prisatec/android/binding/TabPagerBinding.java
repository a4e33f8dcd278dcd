/*
 * Exposes the five views of a tab-pager layout as final public fields for callers to wire up:
 * three TextViews, a ViewPager and a SmartTabLayout. There are no inflate methods here;
 * TabPagerBindingImpl looks the views up and passes them to the protected constructor in parameter
 * order.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final SmartTabLayout tabLayout;

    protected TabPagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView closeButton
        , TextView contentText
        , TextView helpText
        , ViewPager pager
        , SmartTabLayout tabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.helpText = helpText;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
