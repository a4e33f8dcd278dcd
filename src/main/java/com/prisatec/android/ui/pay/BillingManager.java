/*
 * Wraps the billing client in a process-wide singleton that connects lazily and sends purchase
 * results to a listener and the event bus. The public requests queryPurchases, launchPurchaseFlow,
 * querySkuDetails, consumePurchase and handleQueryResult all go through executeWhenReady, which
 * runs the work at once when connected, or else starts a connection that runs it on a successful
 * setup. Purchases reach the same handler, the override a(g, List), in two ways: through this
 * instance being passed to the client builder, and through queryInAppPurchases. The connected flag
 * is the shared state: the setup callback sets it, and a disconnect or endConnection clears it.
 */
package com.prisatec.android.ui.pay;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.subscription.PurchaseFailedEvent;
import com.prisatec.android.ui.subscription.SignatureVerifier;
import com.prisatec.android.ui.subscription.SubscriptionCipher;
import com.prisatec.android.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingManager implements l {
    /**
     * Built once in the private constructor; every billing request in this class goes through it.
     */
    private c_2 billingClient;
    /**
     * Created by getInstance and kept for the life of the process.
     */
    private static BillingManager instance;
    /**
     * Set true only after a setup result with code 0; a disconnect or endConnection sets it back
     * to false. executeWhenReady reads it to decide whether to connect first.
     */
    private boolean connected;
    public static String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAg8eakU1PQopQnWKS3BmuYenHAzFpMf4M+soAdzvVFGaisyk7z2D9kVHMaWLlUpip7SX35SIYf8kggjyHh/K41zX+n/YRcYaMXMFkU9menj36UATuVsLyUsY/qIMl8zI9qqPjHgJO8DfXdr4SLcohn80JK2JbSdzUlPmgmlDW//pBQG1XMh6Vmedmud6f3mvnynN64Te5s/i+YXx6nyBI66bRoHWsddnRHF9AoGDA+O0VS5tMUIrCFflMOxjfFCRSISts9VNtICPZCfRd93hV7+NQTWzlQY8jvPTY6412nNVpUZRikaBj9BO96qkZqYpr7Q/iSHJMVteJKeSyQI9iaQIDAQAB";
    /**
     * Computed once, when the class loads, by passing publicKey through SubscriptionCipher;
     * verifySignature checks signatures against this value and not against publicKey directly.
     */
    public static String verificationKey = SubscriptionCipher.decrypt("") + SubscriptionCipher.decrypt(publicKey);
    /**
     * Null until setListener is called; the purchase handlers check it before use.
     */
    private BillingListener listener = null;
    /**
     * Created lazily by consumePurchase and never cleared, so each token is submitted for
     * consumption at most once per instance.
     */
    private Set<String> handledTokens;
    /**
     * Overwritten with the code of every setup result; the starting value stays only until the
     * first setup result arrives.
     */
    private int billingResponseCode = 6;
    public List<m> purchases = new ArrayList<>();

    /**
     * onBillingReady follows a successful connection started by setListener; onPurchaseConsumed
     * gets each signature-verified acknowledged purchase; onConsumeFinished gets each consumed
     * token with its result code.
     */
    public interface BillingListener {
        void onBillingReady();
        void onPurchaseConsumed(k token);
        void onConsumeFinished(String token, int result);
    }

    /**
     * handleQueryResult runs onPurchasesRefreshed once a connection is up.
     */
    public interface PurchaseListener {
        void onPurchasesRefreshed();
        void onPurchased(k purchase);
    }

    /**
     * Takes the application context given by getInstance and passes this instance, as its l
     * implementation, to the builder before building the client.
     */
    private BillingManager(Context applicationContext) {
        this.billingClient = c_2.a(applicationContext)
                .a()
                .a(this)
                .b();
    }

    /**
     * The unlocked check skips locking once the instance exists, and the locked check stops two
     * threads from both constructing one. Only the first caller's context is used; later contexts
     * are ignored.
     */
    public static BillingManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Always starts a new connection, even when already connected; on success onServiceReady
     * notifies the new listener.
     */
    public void setListener(BillingListener listener) {
        this.listener = listener;
        startServiceConnection(this::onServiceReady);
    }

    /**
     * Runs from the setup callback after connected was set true, so queryPurchases runs its query
     * inline instead of reconnecting.
     */
    private void onServiceReady() {
        if (listener != null) {
            listener.onBillingReady();
        }
        queryPurchases();
    }

    /**
     * For code 0, walks the list: a purchase whose d() isn't 1 is consumed by its c() token and
     * skipped; an unacknowledged one is acknowledged, with verification left to
     * onAcknowledgeResult; an acknowledged one is verified at once and reported. Code 1 and every
     * other code post PurchaseFailedEvent; those branches differ only in their log text. Example:
     * with three purchases (d() is 2; unacknowledged; acknowledged), the first is consumed, the
     * second is acknowledged in the background, and the third goes to the listener now if its
     * signature checks out.
     */
    @Override
    public void a(g billingResult, List<k> list) {
        Logger.logDebugTag("BillingManager1", "onPurchasesUpdated 1111");
        if (billingResult.a() == 0) {
            Logger.logDebugTag("BillingManager1", "onPurchasesUpdated "+list.size());
            for(k purchase : list){
                if(purchase.d() != 1){
                    //有问题的单 去消耗掉它
                    consumePurchase(purchase.c());
                    continue;
                }
                if(!purchase.e()){
                    Logger.logDebugTag("BillingManager1", " not isAcknowledged");
                    final h acknowledgePurchaseParams =
                            h.b()
                                    .a(purchase.c())
                                    .a();
                    // The acknowledge runs in the background, so the listener and PurchaseEvent
                    // for this purchase are reached only from its callback.
                    billingClient.a(acknowledgePurchaseParams, (result, purchaseToken) -> onAcknowledgeResult(purchase,result,purchaseToken));
                }else{
                    // Already acknowledged purchases go to the listener only; PurchaseEvent is
                    // posted only from the acknowledge path.
                    if(verifySignature(purchase.f(),purchase.g())){
                        if(listener!= null){
                            //成功 Consume，更新UI
                        Logger.logDebugTag("BillingManager1", "  purchase Consume ALREADY--");
                        listener.onPurchaseConsumed(purchase);
                        }
                    }
                }
            }
        } else if (billingResult.a() == 1) {
            Logger.logDebugTag("BillingManager1", "onPurchasesUpdated USER_CANCELED");
            org.greenrobot.eventbus.EventBus.getDefault().post(new PurchaseFailedEvent());
        } else {
            //其他错误 cancel 警告，不处理订单
            Logger.logDebugTag("BillingManager1", "onPurchasesUpdated error");
            org.greenrobot.eventbus.EventBus.getDefault().post(new PurchaseFailedEvent());
        }
    }

    /**
     * Returns at once when no listener is set, so in that case even PurchaseEvent isn't posted.
     * Only a code of 0 together with a valid signature reaches the listener and then posts
     * PurchaseEvent(true, purchase), which PayActivity receives.
     */
    private void onAcknowledgeResult(k purchase,g billingResult,String purchaseToken){
        if(listener == null) return;

        if(billingResult.a()==0){
            if(verifySignature(purchase.f(),purchase.g())){
                if(listener!= null){
                    //成功 Consume，更新UI
                    listener.onPurchaseConsumed(purchase);
                }
                Logger.logDebugTag("BillingManager1", "  acknowledgePurchase success ");
                Logger.logDebugTag("BillingManager1", " verifyValidSignature ok11 ");
                org.greenrobot.eventbus.EventBus.getDefault().post(new PurchaseEvent(true,purchase));
            }
        }
    }

    public void queryPurchases() {
        Logger.logDebugTag("BillingManager1", "queryPurchases start");
        executeWhenReady(this::queryInAppPurchases);
    }

    /**
     * Queries "inapp" first, then "subs" only if the "subscriptions" check returns code 0. The
     * subs list is appended into the inapp result's c() list only when its own code is 0, so the
     * merged result keeps the inapp code.
     */
    private void queryInAppPurchases() {
        k.a_2 inAppResult = billingClient.b("inapp");
        if (isInAppItemsSupported()) {
            k.a_2 secondResult = billingClient.b("subs");
            if (secondResult.b() == 0) {
                inAppResult.c().addAll(secondResult.c());
            }
        }
        onQueryResult(inAppResult);
    }

    /**
     * Defers the launch until connected; upgradeSkuFrom is not passed on.
     */
    public void launchPurchaseFlow(Activity activity, final m skuDetails, String upgradeSkuFrom) {
        Logger.logInfo("BillingManager1", " initiatePurchaseFlow ");
        executeWhenReady(()->doLaunchBillingFlow(skuDetails, activity));
    }

    /**
     * Reads the current user id when the flow actually launches, not when it was requested, and
     * passes it as text to the params builder.
     */
    private void doLaunchBillingFlow(m skuDetails, Activity activity) {
        f purchaseParams = f.i()
                .a(skuDetails)
                .a(""+ AppPrefs.getInstance().getUserInfo().getUserId())
                .a();
        billingClient.a(activity, purchaseParams);
    }

    /**
     * Runs once connected; the result is passed unchanged to the caller's listener through
     * notifySkuDetails.
     */
    public void querySkuDetails(String skuType, List<String> skuList,
                                o skuDetailsResponseListener) {
        Logger.logInfo("BillingManager1", "querySkuDetailsAsync");
        executeWhenReady(()-> {
            doQuerySkuDetails(skuList, skuType, skuDetailsResponseListener);
        });
    }

    private void doQuerySkuDetails(List skuList, String skuType, o skuDetailsResponseListener) {
        n.a_2 params = n.c();
        params.a(skuList).a(skuType);
        billingClient.a(params.a(),(result, detailsList)-> notifySkuDetails(skuDetailsResponseListener,result,detailsList));
    }

    private static void notifySkuDetails(final o listener,
                                        g result, List detailsList) {
        listener.onSkuDetailsResponse(result, detailsList);
    }

    /**
     * The token is recorded before the request runs, so a second call with the same token returns
     * early, even if the first consume failed or never connected. Example: consumePurchase("t")
     * twice sends one request.
     */
    public void consumePurchase(String purchaseToken) {
        if (handledTokens == null) {
            handledTokens = new HashSet<>();
        } else if (handledTokens.contains(purchaseToken)) {
            return;
        }
        handledTokens.add(purchaseToken);

        final i consumeResponseListener = this::onConsumeResponse;

        Runnable queryRequest = () -> doConsume(purchaseToken, consumeResponseListener);
        executeWhenReady(queryRequest);
    }

    /**
     * Passes the token and the result's a() code to the listener's onConsumeFinished.
     */
    private void onConsumeResponse(g result, String purchaseToken) {
        listener.onConsumeFinished(purchaseToken, result.a());
    }

    private void doConsume(String purchaseToken, i consumeResponseListener) {
        h consumeParams =
                h.b().a(purchaseToken).a();
        billingClient.a(consumeParams, consumeResponseListener);
    }

    /**
     * True only when the client returns code 0 for "subscriptions"; queryInAppPurchases uses it to
     * decide whether to query "subs".
     */
    public boolean isInAppItemsSupported() {
        final g result = billingClient.a("subscriptions");
        return result.a() == 0;
    }

    /**
     * On code 0, builds a new result with code 0 and feeds it with the list to a(g, List), so
     * queried purchases get the same consume, acknowledge and verify handling as purchases
     * delivered through the listener; other codes are dropped without a log.
     */
    private void onQueryResult(k.a_2 result) {
        if (billingClient == null) {
            return;
        }

        if (result.b() == 0) {
            // hand the queried purchases to the regular update handling
            a(g.c().a(0).a(), result.c());
        }
    }

    /**
     * Registers a new callback on each call. Code 0 sets connected and then runs the runnable;
     * other codes only log, and the runnable is dropped. Every code is stored in
     * billingResponseCode last. A disconnect only clears connected; the next executeWhenReady
     * reconnects.
     */
    public void startServiceConnection(final Runnable onConnectRunnable) {
        Logger.logDebugTag("BillingManager1", "startServiceConnection");
        billingClient.a(new e() {
            @Override
            public void a(g billingResult) {
                if (billingResult.a() == 0) {
                    Logger.logDebugTag("BillingManager1", "onBillingSetupFinished");
                    connected = true;
                    if (onConnectRunnable != null) {
                        onConnectRunnable.run();
                    }
                } else {
                    Logger.logDebugTag("BillingManager1", "onBillingSetupFinished222 "+billingResult.a());
                }
                billingResponseCode = billingResult.a();
            }

            @Override
            public void a() {
                connected = false;
                Logger.logDebugTag("BillingManager1", "onBillingServiceDisconnected");
            }
        });
    }

    /**
     * Example: after a disconnect, consumePurchase finds connected false, so doConsume runs only
     * if the new setup returns code 0.
     */
    private void executeWhenReady(Runnable executeRunnable) {
        if (connected) {
            executeRunnable.run();
        } else {
            startServiceConnection(executeRunnable);
        }
    }

    /**
     * Throws when the key still contains the placeholder text; an IOException from
     * SignatureVerifier counts as an invalid signature.
     */
    private boolean verifySignature(String signedData, String signature) {
        if (verificationKey.contains("CONSTRUCT_YOUR")) {
            throw new RuntimeException("Please update your app's public key at: " + "PUBLIC_KEY");
        }

        boolean verifyResult = false;
        try {
            verifyResult = SignatureVerifier.verify(verificationKey, signedData, signature);
        } catch (IOException e) {
            return false;
        }

        return verifyResult;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Connects if needed, then lets the listener query what it needs.
     */
    public void handleQueryResult(PurchaseListener purchaseListener) {
        executeWhenReady(purchaseListener::onPurchasesRefreshed);
    }

    /**
     * The next request connects again.
     */
    public void endConnection() {
        // Only clears the flag; the client itself is not called here.
        connected = false;
    }
}
