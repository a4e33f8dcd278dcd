package com.prisatec.android.zego;

import android.content.Context;
import android.provider.Settings;

import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.me.bean.UserInfo;

/**
 * The user name the live-video SDK knows this device by: the signed-in user, else the device.
 */
public class ZegoIdentity {

    public static String getUserId(Context context) {
        UserInfo user = AppPrefs.getInstance().getUserInfo();
        if (user != null && user.getUid() > 0) return String.valueOf(user.getUid());
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getUserName() {
        UserInfo user = AppPrefs.getInstance().getUserInfo();
        return user != null && user.getNickname() != null ? user.getNickname() : "guest";
    }
}
