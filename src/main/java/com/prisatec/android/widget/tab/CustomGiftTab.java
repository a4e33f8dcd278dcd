/*
 * A segment tab layout that restyles its titles every time the current tab is set. The selected
 * title gets the bold font at 16sp; every other title gets 14sp and the unselected background.
 */
package com.prisatec.android.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.prisatec.android.R;
import com.prisatec.android.util.ResourceUtils;

public class CustomGiftTab extends SegmentTabLayout {





    public CustomGiftTab(Context context) {
        super(context);
    }

    public CustomGiftTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGiftTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        // The parent updates its own selection state first, and the styles applied afterwards are
        // not overwritten by it.
        super.setCurrentTab(currentTab);
        updateTabStyles(currentTab);
    }

    /**
     * A position outside 0 to tabCount - 1 styles every tab as unselected.
     */
    public void updateTabStyles(int selectedPosition) {
        for (int i = 0; i < getTabCount(); i++) {
            TextView tabTextView = getTitleView(i);
            if (i == selectedPosition) {

                tabTextView.setTypeface(ResourceUtils.getFont(R.font.roboto_bold));
                tabTextView.setTextSize(16f);


            } else {
                tabTextView.setTextSize(14f);
                tabTextView.setBackgroundResource(R.drawable.bg_tab_gift_select_unclick);
            }
        }
    }
}
