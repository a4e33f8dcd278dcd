/*
 * Sends analytics events and purchase validations to AppsFlyer through one shared instance, always
 * with the application context from SocialApplication, so it works only after that application's
 * onCreate has run. Event maps always carry af_param_1, which defaults to the event name.
 */
package com.prisatec.android.analytics;

import com.android.billingclient.api.k;
import com.appsflyer.AppsFlyerLib;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.ui.pay.BillingManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点统计
 */
public class EventTracker {
    //单例
    private static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    private EventTracker() {
    }


    //appsflyer
    public void trackEvent(String eventName) {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_param_1", eventName);
        trackEvent(eventName, eventValues);
    }

    public void trackEvent(String eventName, Map<String, Object> eventValues) {
        // Adds af_param_1 only when it is absent, so a caller's own value wins; the caller's map
        // is changed in place and must accept put.
        if (!eventValues.containsKey("af_param_1")){
            eventValues.put("af_param_1", eventName);
        }
        AppsFlyerLib.getInstance().trackEvent(SocialApplication.getAppContext(), eventName, eventValues);
    }

    /**谷歌支付**/
    public void trackPurchase(k purchase, String price, String currency, Map<String, String> additionalParameters) {
        // A null purchase is ignored and nothing is sent; otherwise purchase.g() and purchase.f()
        // go to AppsFlyer together with the BillingManager public key.
        if (purchase == null) {
            return;
        }
        //应用内购买验证并跟踪（iap)
        AppsFlyerLib.getInstance().validateAndTrackInAppPurchase(SocialApplication.getAppContext(),
                BillingManager.publicKey, purchase.g(),
                purchase.f(), price, currency, additionalParameters);
    }

}
