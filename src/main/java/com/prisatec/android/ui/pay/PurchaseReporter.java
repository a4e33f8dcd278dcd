/*
 * Takes a billing purchase, logs analytics events for it once per order id, then reports its token
 * and data to the server. reportPurchase is the only entry point: it checks the order id against
 * PurchaseCache, calls trackPurchase, and then makes the createOrder call. trackPurchase finds the
 * purchased sku's price and currency first in BillingManager's list and then in PurchaseCache's
 * list. The static trafficSource is written by trackPurchase and read by the server call, so both
 * steps share it.
 */
package com.prisatec.android.ui.pay;

import android.text.TextUtils;

import com.android.billingclient.api.k;
import com.android.billingclient.api.m;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.analytics.EventTracker;
import com.prisatec.android.gift.VipEventTracker;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.prefs.PurchaseCache;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.util.Logger;
import com.prisatec.android.util.NumberFormatUtils;
import com.prisatec.android.util.PaySourceTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 上报订单并记录购买事件
 */
public class PurchaseReporter {
    /**
     * Starts empty and is set only inside trackPurchase. reportPurchase reads it after tracking,
     * so a purchase that skips tracking sends the source kept from the last tracked purchase.
     */
    private static String trafficSource = "";

    /**
     * 上报订单
     */
    public static void reportPurchase(k purchase) {
        if (purchase == null) {
            return;
        }
        Logger.logInfo("BillingManager", "reportPurchase " + purchase.toString() + "\n" + purchase.g());

        String orderID = purchase.a();
        // The order id is stored before tracking runs, so a second report of the same order, or
        // one whose tracking threw, logs no events again. It still goes on to the server call
        // below.
        if (!TextUtils.isEmpty(orderID) && orderID.contains("GPA")) {
            if (!PurchaseCache.getInstance().getPurchasedTokens().contains(orderID)) {
                PurchaseCache.getInstance().addPurchasedToken(orderID);
                trackPurchase(purchase);
            }
        }

        String purchaseToken = purchase.f();
        String purchaseData = purchase.g();
        // Both values are needed for the server call; when either is missing the method ends after
        // any analytics step above has already run.
        if (TextUtils.isEmpty(purchaseToken) || TextUtils.isEmpty(purchaseData)) {
            return;
        }
        // A new UUID and timestamp are made on every call, so reporting one purchase twice sends
        // two distinct requests.
        String uuid = UUID.randomUUID().toString();
        long timestamp = System.currentTimeMillis();
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the EventBus posts are made.
        ApiClient.getInstance().createOrder(purchaseToken, purchaseData, uuid, timestamp, trafficSource,
                        0).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(PurchaseReporter::onReportSuccess, PurchaseReporter::onReportError);
    }

    /**
     * Posts the same event as onReportError, so the user info refresh happens whether the server
     * accepted the order or not.
     */
    private static void onReportSuccess(ApiResponse returnObj) throws Exception {
        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        Logger.logInfo("BillingManager", "reportPurchase success ");
    }

    private static void onReportError(Throwable e) throws Exception {
        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        Logger.logInfo("BillingManager", "reportPurchase error ");
    }

    /**
     * Gets the purchase amount and currency for the purchased sku, then logs them with the sku,
     * the order id and any pay source. It ends silently when either value can't be found, and it
     * catches every exception, so reportPurchase always goes on to its server call.
     */
    private static void trackPurchase(k purchase) {
        try {
            String currency = "";
            String purchaseRegion = "";
            String sku = purchase.b();

            List<m> mSkuDetails = BillingManager.getInstance(SocialApplication.getAppContext()).purchases;
            if (mSkuDetails != null && mSkuDetails.size() > 0) {
                for (int i = 0; i < mSkuDetails.size(); i++) {
                    m skuDetails = mSkuDetails.get(i);
                    if (TextUtils.equals(skuDetails.b(), sku)) {
                        if (TextUtils.equals(skuDetails.b(), sku)) {
                            try {
                                // The raw value is divided by 1,000,000 before formatting; for
                                // example 22,990,000 becomes 22.99. If formatting throws,
                                // purchaseRegion stays empty and the second lookup below runs.
                                purchaseRegion = NumberFormatUtils.formatFloat((skuDetails.f() * 1f) / 1000000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        currency = skuDetails.g();
                        break;
                    }
                }
            }

            // The fallback list is searched whenever either value is still empty, including when
            // the sku was found but its amount failed to format.
            if (TextUtils.isEmpty(purchaseRegion) || TextUtils.isEmpty(currency)) {
                List<m> skuDetailsList = PurchaseCache.getInstance().getSkuDetails();
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    for (int i = 0; i < skuDetailsList.size(); i++) {
                        m skuDetails = skuDetailsList.get(i);
                        if (TextUtils.equals(skuDetails.b(), sku)) {
                            try {
                                purchaseRegion = NumberFormatUtils.formatFloat((skuDetails.f() * 1f) / 1000000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            currency = skuDetails.g();
                            break;
                        }
                    }
                }
            }

            if (TextUtils.isEmpty(purchaseRegion) || TextUtils.isEmpty(currency)) {
                return;
            }

            Map<String, String> params = new HashMap<>();
            params.put("af_type", "GEM");
            params.put("af_channel", "GOOGLE");
            params.put("af_revenue", purchaseRegion);
            params.put("af_currency", currency);
            params.put("af_content_id", purchase.b());
            params.put("af_order_id", purchase.a());
            // Set only past the early return above, so a purchase without price data leaves the
            // shared source unchanged.
            trafficSource = PaySourceTracker.getInstance().getGemsSource();
            if (!TextUtils.isEmpty(trafficSource)) {
                params.put("source", trafficSource);
            }
            // The EventTracker call depends on this flag, while the three calls after it run on
            // every tracked purchase.
            if (AppPrefs.getInstance().getAfEventClientControl() == 1) {
                EventTracker.getInstance().trackPurchase(purchase, purchaseRegion, currency, params);
            }

            VipEventTracker.getInstance().trackGemsPurchase();
            AnalyticsTracker.getInstance().logStringEventWithDefaults("purchase", params);
            AnalyticsTracker.getInstance().logStringEventWithDefaults("purchase_success_type_gems", params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
