// Stand-in for FlycoTabLayout's SlidingTabLayout (not served): the view that layouts place; the
// parts that use its tabs add the members they call.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    /** One tab per page, titled by the adapter's page titles; a tap selects its page. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        tabs.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            tab.setPadding(pad, pad, pad, pad);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabs.addView(tab);
        }
        setCurrentTab(pager.getCurrentItem());
    }

    /** As setViewPager(pager), with the tabs titled by titles. */
    public void setViewPager(ViewPager pager, String[] titles) {
        setViewPager(pager);
        for (int i = 0; i < titles.length; i++) {
            c(i).setText(titles[i]);
        }
    }

    /** The title view of a tab. */
    public TextView c(int position) {
        return (TextView) tabs.getChildAt(position);
    }

    private void onTabClick(int position) {
        if (position == viewPager.getCurrentItem()) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        viewPager.setCurrentItem(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    /** Selects a tab: its title is drawn dark, the others' light grey. */
    public void setCurrentTab(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
            c(i).setTextColor(i == position ? 0xFF333333 : 0xFFCBCBCB);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Shows an icon of the given size (dp) after the title of a tab. */
    public void a(int position, int iconRes, int widthDp, int heightDp, int marginXDp, int marginYDp) {
        TextView tab = (TextView) tabs.getChildAt(position);
        android.graphics.drawable.Drawable icon = getResources().getDrawable(iconRes, null);
        float density = getResources().getDisplayMetrics().density;
        icon.setBounds(0, 0, (int) (widthDp * density), (int) (heightDp * density));
        tab.setCompoundDrawablePadding((int) (marginXDp * density));
        tab.setCompoundDrawables(null, null, icon, null);
    }
}
