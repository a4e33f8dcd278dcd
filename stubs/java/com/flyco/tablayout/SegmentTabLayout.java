// Stand-in for FlycoTabLayout's SegmentTabLayout (not served): a row of segment titles set with
// setTabData, one of them current.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SegmentTabLayout extends LinearLayout {

    private int currentTab;

    public SegmentTabLayout(Context context) {
        super(context);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView text = new TextView(getContext());
            text.setText(titles[i]);
            text.setGravity(Gravity.CENTER);
            int position = i;
            text.setOnClickListener(v -> setCurrentTab(position));
            addView(text, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        setCurrentTab(0);
    }

    public int getTabCount() {
        return getChildCount();
    }

    public TextView getTitleView(int position) {
        return (TextView) getChildAt(position);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Only stores the index, so the tabs' look and the indicator stay as they are, unlike
     * FlycoTabLayout, which restyles the tabs and redraws the indicator.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }
}
