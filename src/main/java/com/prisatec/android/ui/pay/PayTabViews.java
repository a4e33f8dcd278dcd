/*
 * Supplies custom tab views for a SmartTabLayout. setupPayTabs installs a factory that inflates an
 * icon-and-label tab for each TabBean, and setupTextTabs one that inflates a label-only tab for
 * each string. The icon is a bundled drawable named from the channel type when one exists, and
 * otherwise is loaded from the bean's icon URL with Glide.
 */
package com.prisatec.android.ui.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.widget.tab.TabBean;

import java.util.List;

public class PayTabViews {

    public static void setupPayTabs(SmartTabLayout tabLayout, List<TabBean> list) {
        final LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
        tabLayout.setCustomTabView((container, position, adapter) ->
                createPayTab(inflater, list, tabLayout, container, position, adapter));
    }

    /**
     * position indexes list directly, so the list must hold one TabBean for each pager page.
     */
    private static View createPayTab(LayoutInflater inflater, List list, SmartTabLayout tabLayout, ViewGroup container, int position, PagerAdapter adapter) {
        final View tabView = inflater.inflate(R.layout.wallets_custom_tab, container, false);
        final ImageView iconImageView = tabView.findViewById(R.id.custom_tab_icon);
        TextView titleTextView = tabView.findViewById(R.id.custom_tab_text);
        TabBean bean = (TabBean) list.get(position);
        titleTextView.setText(bean.getChannelName());

        // bundled drawable first, remote icon otherwise
        int iconResId = getPayIconResId(bean.getChannelType());
        // A result of 0 means no bundled drawable matched, so the remote icon is used.
        if (iconResId > 0) {
            iconImageView.setImageResource(iconResId);
        } else {
            Glide.with(tabLayout.getContext()).load(bean.getIconUrl()).into(iconImageView);
        }
        return tabView;
    }

    public static void setupTextTabs(SmartTabLayout tabLayout, final String[] titles) {
        final LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
        tabLayout.setCustomTabView((container, position, adapter) ->
                createTextTab(inflater, titles, container, position, adapter));
    }

    private static View createTextTab(LayoutInflater inflater, String[] titles, ViewGroup container, int position, PagerAdapter adapter) {
        final View tabView = inflater.inflate(R.layout.wallets_tab, container, false);
        TextView titleTextView = tabView.findViewById(R.id.custom_tab_text);
        titleTextView.setText(titles[position]);

        return tabView;
    }

    /**
     * Example: type 3 looks up the drawable "pay_location_3", and 0 or a negative type looks up
     * "pay_location". getIdentifier returns 0 when no such drawable exists, and a thrown exception
     * also leaves 0.
     */
    public static int getPayIconResId(int type) {
        String pay_location = null;
        if (type > 0)
            pay_location = "pay_location" + "_" + type;
        else
            pay_location = "pay_location";
        int resId = 0;
        try {
            resId = ResourceUtils.getResources().getIdentifier(pay_location, "drawable", SocialApplication.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }

}
