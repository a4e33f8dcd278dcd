/*
 * Gates the say-hi action for users of type 1 without VIP status, using a daily limit and today's
 * count kept in AppPrefs. When the limit is reached, it shows a pay-guide dialog on the current
 * foreground activity, and reports its show, confirm and cancel actions to both AnalyticsTracker
 * and StatsTracker. Callers go ahead only when checkUpperLimit returns true.
 */
package com.prisatec.android.gift;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cloud.im.util.IMLogger;
import com.gaga.stats.analytics.tracker.StatsTracker;
import com.prisatec.android.R;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.dialog.PayGuideDialog;
import com.prisatec.android.ui.me.bean.UserInfo;
import com.prisatec.android.ui.subscription.SubscriptionActivity;
import com.prisatec.android.util.lifecycle.ActivityTracker;

public class VipLimitChecker {

    /**
     * Returns true when no user info exists, when the user is not type 1, when the user has VIP
     * status 1, or when the limit is zero or below.
     */
    public static boolean checkUpperLimit() {
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        long limit = AppPrefs.getInstance().getSayHiUpperLimitFrequency();
        if (userInfo != null
                && userInfo.getUserType() == 1
                && userInfo.getVipStatus() != 1 && limit > 0) {
            long today = AppPrefs.getInstance().getSayHiFrequencyToday();
            IMLogger.info("vip limit", "limit = " + limit);
            IMLogger.info("vip limit", "today = " + today);
            // The limit counts as reached when today's count equals it: limit 10 and count 10
            // gives false.
            if (today >= limit) {
                Activity activity = ActivityTracker.getInstance()
                        .getCurrentActivity();
                // The dialog and its show events need a FragmentActivity; otherwise nothing is
                // shown, yet the method still returns false.
                if (activity instanceof FragmentActivity) {
                    PayGuideDialog.show(((FragmentActivity) activity)
                            .getSupportFragmentManager())
                            .showDialog()
                            .setConfirmListener(
                                    view -> onLimitDialogClick(activity, view));
                    AnalyticsTracker.getInstance().logEvent("SayHi_Upper_limit_window_show");
                    StatsTracker.getInstance().logEvent("SayHi_Upper_limit_window_show");
                }
                // Returned whether or not the dialog appeared, so the caller stops either way.
                return false;
            }
        }
        return true;
    }

    /**
     * The confirm button opens the subscription screen at position 7 and logs the confirm event;
     * the cancel button only logs the cancel event. Any other view id does nothing.
     */
    private static void onLimitDialogClick(Activity activity, View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                SubscriptionActivity.launchAtPosition(
                        activity,
                        7);
                AnalyticsTracker.getInstance().logEvent(
                        "SayHi_Upper_limit_window_confirm");
                StatsTracker.getInstance().logEvent(
                        "SayHi_Upper_limit_window_confirm");
                break;
            case R.id.tv_cancel:
                AnalyticsTracker.getInstance().logEvent("SayHi_Upper_limit_window_cancel");
                StatsTracker.getInstance().logEvent(
                        "SayHi_Upper_limit_window_cancel");
                break;
            default:
                break;
        }
    }
}
