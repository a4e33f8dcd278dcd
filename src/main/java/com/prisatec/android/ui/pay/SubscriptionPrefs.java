/*
 * Keeps one subscription flag in its own shared preferences file and reads VIP status from the
 * stored user info. A non-null purchase passed to onPurchase sets the first purchase flag to
 * false.
 */
package com.prisatec.android.ui.pay;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.k;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.prefs.AppPrefs;

public class SubscriptionPrefs {
    /**
     * Opened when the class is loaded, so the application context must already exist at that
     * point.
     */
    private static final SharedPreferences prefs = SocialApplication.getAppContext()
            .getSharedPreferences("SP_NAME_SUBSCRIPTION", Context.MODE_PRIVATE);

    /**
     * Comes from AppPrefs user info, not from this file; only a VIP status of exactly 1 counts.
     */
    public static boolean isSubscribed() {
        return AppPrefs.getInstance().getUserInfo().getVipStatus() == 1;
    }

    public static void markFirstPurchaseDone() {
        prefs.edit().putBoolean("PREF_KEY_FIRST_PURCHASE", false).apply();
    }

    /**
     * A null purchase changes nothing; any other purchase clears the flag, whatever it bought.
     */
    public static void onPurchase(k purchase) {
        if (purchase == null) {
            return;
        }

        markFirstPurchaseDone();
    }
}
