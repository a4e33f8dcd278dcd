/*
 * ViewPager subclass with only a protected constructor that passes a null context.
 */
package com.prisatec.android.ui.me.view;

import androidx.viewpager.widget.ViewPager;

public class ScrollerViewpager extends ViewPager {

    protected ScrollerViewpager() {
        super(null);


    }
}
