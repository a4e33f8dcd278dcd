/*
 * Answers VIP questions from cached config and user data. isVipOpen checks only the VIP switch,
 * while isVipEnabled also needs a non-empty VIP title and content and a user VIP status of 1.
 */
package com.prisatec.android.gift;

import android.text.TextUtils;

import com.prisatec.android.network.model.ConfigInfo;
import com.prisatec.android.prefs.AppPrefs;

public class VipChecker {
    public static boolean isVipEnabled() {
        ConfigInfo configInfo = AppPrefs.getInstance().getConfigInfo();
        return (configInfo.getVipSwitch() == 1
                && !TextUtils.isEmpty(configInfo.getVipContent())
                && !TextUtils.isEmpty(configInfo.getVipTitle())
                && AppPrefs.getInstance().getUserInfo().getVipStatus() == 1);
    }

    public static boolean isVipOpen() {
        ConfigInfo configInfo = AppPrefs.getInstance().getConfigInfo();
        return  (configInfo.getVipSwitch() == 1);
    }
}
