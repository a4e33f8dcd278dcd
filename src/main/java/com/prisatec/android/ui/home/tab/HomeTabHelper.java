package com.prisatec.android.ui.home.tab;

import android.widget.TextView;

import com.prisatec.android.R;

/**
 * Fills a tab's help label when the tab is shown.
 */
public class HomeTabHelper {
    public static void bindView(TextView view) {
        view.setText(R.string.me_help);
    }
}
