/*
 * A horizontally scrolling strip of equal-width tab titles kept in step with a ViewPager.
 * setViewPager builds one tab per title or adapter page and registers this view as the pager's
 * page listener. A tap on a tab asks the pager for that page, and the pager's onPageSelected
 * callback then recolors and bolds the chosen title. A tap changes the selection only through the
 * pager, and currentTab follows the pager's selected item.
 */
package com.prisatec.android.widget.flyco;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tab titles that follows a ViewPager: a tap selects the page, a page change selects the
 * tab. Each title sits in its own RelativeLayout.
 */
public class FlycoTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Selected titles are dark gray and bold; the rest are light gray and of normal weight.
     */
    private static final int SELECTED = Color.rgb(0x33, 0x33, 0x33);
    private static final int UNSELECTED = Color.rgb(0xCB, 0xCB, 0xCB);

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private int currentTab;

    public FlycoTabLayout(Context context) {
        this(context, null);
    }

    public FlycoTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlycoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the container to the strip's width, so the weight-1 tabs share
        // that width equally when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        setViewPager(vp, null);
    }

    /**
     * Builds one tab per page, titled from the given titles or else from the adapter.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        // Detaches from any earlier pager so it stops driving this strip.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        vp.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        // Given titles set the tab count, even when it differs from the adapter's page count. With
        // neither titles nor an adapter, no tabs are built.
        int count = titles != null ? titles.length : adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = titles != null ? titles[i] : adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        currentTab = vp.getCurrentItem();
        updateTabSelection(currentTab);
    }

    private void addTab(int position, CharSequence title) {
        RelativeLayout tab = new RelativeLayout(getContext());
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        // The padding is 24 raw pixels on each side and is not scaled by density.
        text.setPadding(24, 0, 24, 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(text, params);
        tab.setOnClickListener(v -> setCurrentTab(position));
        // A width of 0 with weight 1 splits the container's width evenly among the tabs.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTitleView(int position) {
        // Each tab is a RelativeLayout whose only child is the title, so child 0 is the TextView.
        return (TextView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(0);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        if (viewPager != null) {
            // The selection is not applied here; the pager's onPageSelected applies it once the
            // page changes.
            viewPager.setCurrentItem(position);
        }
    }

    public void updateTabSelection(int position) {
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            title.setTextColor(i == position ? SELECTED : UNSELECTED);
            title.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
