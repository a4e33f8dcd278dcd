/*
 * A tab layout that sets the bold font on the selected title and the regular font on all other
 * titles. It applies this on every selection change and when a ViewPager is attached.
 */
package com.prisatec.android.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prisatec.android.R;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.widget.flyco.FlycoTabLayout;

public class LiveTabLayout extends FlycoTabLayout {


    public LiveTabLayout(Context context) {
        this(context, null);
    }

    public LiveTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateTabSelection(int i) {
        super.updateTabSelection(i);
        updateTabTypefaces(i);
    }

    /**
     * Each title is reset on every call, so only one tab is ever bold.
     */
    private void updateTabTypefaces(int currentPosition) {
        for (int i = 0; i < getTabCount(); i++) {
            TextView tabTextView = getTitleView(i);
            if (i == currentPosition) {
                tabTextView.setTypeface(ResourceUtils.getFont(R.font.roboto_bold));
            } else {
                tabTextView.setTypeface(ResourceUtils.getFont(R.font.roboto_regular));
            }
        }
    }

    @Override
    public void setViewPager(ViewPager vp) {
        super.setViewPager(vp);
        // After attaching, tab 0 is styled as the current tab.
        updateTabTypefaces(0);
    }
}
