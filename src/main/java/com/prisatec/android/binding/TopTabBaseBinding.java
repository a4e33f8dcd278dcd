/*
 * Keeps the views of a screen with a top tab bar as public final fields: a container, a back
 * image, a CommonTabLayout, a line view and an RtlViewPager. A subclass resolves them once and
 * passes them to the constructor.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.flyco.tablayout.CommonTabLayout;

public abstract class TopTabBaseBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final CommonTabLayout tabLayout;
    public final View line;
    public final RtlViewPager viewPager;

    /**
     * rootView is the binding's outer root and goes to ViewDataBinding. root is a separate
     * ConstraintLayout stored in the field of that name.
     */
    protected TopTabBaseBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount
        , ConstraintLayout root
        , ImageView back
        , CommonTabLayout tabLayout
        , View line
        , RtlViewPager viewPager
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.back = back;
        this.tabLayout = tabLayout;
        this.line = line;
        this.viewPager = viewPager;
    }

}
