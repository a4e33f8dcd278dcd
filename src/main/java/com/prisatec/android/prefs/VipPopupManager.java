package com.prisatec.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.prisatec.android.SocialApplication;

/**
 * When the new-user VIP popup last showed, and the hours that must pass before it shows again
 * (remote config's yy_vip_popup_show).
 */
public class VipPopupManager {

    private static final VipPopupManager INSTANCE = new VipPopupManager();

    public static VipPopupManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return SocialApplication.getAppContext().getSharedPreferences("vip_popup", Context.MODE_PRIVATE);
    }

    public void setVipPopupShow(long hours) {
        prefs().edit().putLong("popup_interval_hours", hours).apply();
    }

    public long getPopupIntervalHours() {
        return prefs().getLong("popup_interval_hours", 24L);
    }

    public void setLastPopupTime(long time) {
        prefs().edit().putLong("last_popup_time", time).apply();
    }

    public long getLastPopupTime() {
        return prefs().getLong("last_popup_time", 0L);
    }
}
