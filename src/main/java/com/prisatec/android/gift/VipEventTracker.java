/*
 * Reports VIP and gem purchases to the Umeng analytics service with a source label taken from the
 * last stored click position. It also maps user types and entry position codes to short labels.
 */
package com.prisatec.android.gift;

import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.me.bean.UserInfo;

import java.util.HashMap;

public class VipEventTracker {
    private static final VipEventTracker instance = new VipEventTracker();
    public static VipEventTracker getInstance() {
        return instance;
    }

    public void trackVipPurchase() {
        int pos = AppPrefs.getInstance().getLastClickVipPosition();
        // Only position 6, the one NewUserVipGuide stores, counts as discovery; every other value
        // is reported as other.
        String source = (pos == 6) ? "discovery" : "other";
        HashMap<String, String> map = new HashMap<>();
        map.put("vip_item", source);
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_purchase_success", map);
    }

    public void trackGemsPurchase() {
        int pos = AppPrefs.getInstance().getLastClickGemsPosition();
        String source = (pos == 6) ? "discovery" : "other";
        HashMap<String, String> map = new HashMap<>();
        // Gem purchases are sent under the same vip_item key as VIP purchases.
        map.put("vip_item", source);
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "gems_purchase_success", map);
    }

    public String getUserRole() {
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        // Type 5 is checked first and yields anchor whatever the VIP status. Type 1 with VIP
        // status 1 yields vip.
        if (userInfo.getUserType() == 5) {
            return "anchor";
        } else {
            if (userInfo.getUserType() == 1 && userInfo.getVipStatus() == 1) {
                return "vip";
            } else {
                return "other";
            }
        }
    }

    public String getSourceLabel(int pos) {
        // Codes 10001 to 10004 map to star, profile, chat and live. Any other code, including the
        // 10000 NewUserVipGuide launches with, falls through to other.
        switch (pos) {
            case 10001:
                return "star";
            case 10002:
                return "profile";
            case 10003:
                return "chat";
            case 10004:
                return "live";
        }
        return "other";
    }
}
