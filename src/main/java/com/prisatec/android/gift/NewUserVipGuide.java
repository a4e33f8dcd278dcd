/*
 * Opens the subscription screen as a VIP purchase popup for regular users without VIP, throttled
 * by an hour interval kept by VipPopupManager. The new-user flag picks which window switch must be
 * on and which guide event is logged. Before launching, it logs show events to several analytics
 * services and records the entry position and the popup time.
 */
package com.prisatec.android.gift;

import android.text.TextUtils;

import com.gaga.stats.analytics.tracker.StatsTracker;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.prefs.VipPopupManager;
import com.prisatec.android.ui.me.bean.UserInfo;
import com.prisatec.android.ui.subscription.SubscriptionActivity;
import com.prisatec.android.firebase.AnalyticsTracker;

public class NewUserVipGuide {
    private static final NewUserVipGuide instance = new NewUserVipGuide();

    public static NewUserVipGuide getInstance() {
        return instance;
    }

    public void showNewUserVipPopup() {
        if (shouldShowNewUserVip()) {
            AnalyticsTracker.getInstance().logEvent("vip_buy_new_user_window_show");
            StatsTracker.getInstance().logEvent("vip_buy_new_user_window_show");
            MobclickAgent.onEvent(SocialApplication.getAppContext(),
                    "vip_popup_show");
            // Position 6 is the value VipEventTracker reports as discovery when a later purchase
            // is tracked.
            AppPrefs.getInstance()
                    .setLastClickVipPosition(6);

            // The event name stays empty, and is skipped, unless the matching switch is 1.
            // shouldShowNewUserVip already required that switch, so normally one name is logged.
            String guideEvent = "";
            if (AppPrefs.getInstance().getUserInfo().getNewUserFlag() == 1) {
                if (AppPrefs.getInstance().getBuyVipNewUserWindowsSwitch() == 1) {
                    guideEvent = "vip_new_guide";
                }
            } else {
                if (AppPrefs.getInstance().getBuyVipNonMembersWindowsSwitch() == 1) {
                    guideEvent = "vip_default_guide";
                }
            }
            if (!TextUtils.isEmpty(guideEvent)) {
                AnalyticsTracker.getInstance().logEvent(guideEvent);
            }
            SubscriptionActivity.launchAtPosition(SocialApplication.getAppContext(),
                    10000);
            // This stored time is what the interval check compares against on later calls.
            VipPopupManager.getInstance().setLastPopupTime(System.currentTimeMillis());
            AppPrefs.getInstance().setShowRate(0);
        }
    }

    private boolean shouldShowNewUserVip() {
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        if (userInfo.getUserType() != 1) return false;
        if (userInfo.getUserType() == 1 && userInfo.getVipStatus() == 1) return false;

        if (userInfo.getNewUserFlag() == 1) {
            if (AppPrefs.getInstance().getBuyVipNewUserWindowsSwitch() != 1) return false;
        } else {
            if (AppPrefs.getInstance().getBuyVipNonMembersWindowsSwitch() != 1) return false;
        }

        long lastTime = VipPopupManager.getInstance().getLastPopupTime();
        // A stored time of 0 means no popup was recorded, so the first check passes without any
        // interval test.
        if (lastTime == 0) {
            return true;
        }
        // Hours become milliseconds through long factors, so with an interval of 24 the popup
        // shows again only after more than 86,400,000 ms.
        return System.currentTimeMillis() - lastTime
                    > VipPopupManager.getInstance().getPopupIntervalHours() * 60L * 60L * 1000L; // hour interval
    }
}
