// Stand-in for FlycoTabLayout's CommonTabLayout (not served): one tab per entity, titled by it; a
// tap selects the tab and tells the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Each tab here is a plain text title with no icon, and no indicator is drawn, unlike
 * FlycoTabLayout's CommonTabLayout, which shows each entity's selected and unselected icons and an
 * indicator under the current tab.
 */
public class CommonTabLayout extends FrameLayout {

    private final LinearLayout tabs;
    private OnTabSelectListener listener;
    private int current;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setTabData(ArrayList<CustomTabEntity> entities) {
        tabs.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < entities.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(entities.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabs.addView(tab);
        }
        setCurrentTab(current);
    }

    private void onTabClick(int position) {
        boolean reselect = position == current;
        setCurrentTab(position);
        if (listener != null) {
            if (reselect) {
                listener.onTabReselect(position);
            } else {
                listener.onTabSelect(position);
            }
        }
    }

    public void setCurrentTab(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
