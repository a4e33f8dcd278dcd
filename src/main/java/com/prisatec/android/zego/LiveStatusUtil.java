/*
 * Reports whether the stored user profile's status equals 5.
 */
package com.prisatec.android.zego;

import com.prisatec.android.prefs.AppPrefs;

public class LiveStatusUtil {

    public static boolean isLive() {
        return AppPrefs.getInstance().getUserInfo().getStatus() == 5;
    }

}
