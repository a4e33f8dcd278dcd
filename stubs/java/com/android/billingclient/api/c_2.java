// Stand-in for Google Play Billing 3.x (not served; the store is a service that is not rebuilt),
// under the names the app calls. BillingClient: it connects at once, knows no owned purchases,
// describes the store's SKUs (Store), and every purchase flow ends as cancelled by the user
// (code 1): nothing is ever paid here.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    private final l purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private c_2(l purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** newBuilder */
    public static Builder a(Context context) {
        return new Builder();
    }

    public static class Builder {
        private l listener;

        /** enablePendingPurchases */
        public Builder a() {
            return this;
        }

        /** setListener */
        public Builder a(l listener) {
            this.listener = listener;
            return this;
        }

        /** build */
        public c_2 b() {
            return new c_2(listener);
        }
    }

    /** startConnection */
    public void a(e stateListener) {
        main.post(() -> stateListener.a(g.of(0)));
    }

    /** queryPurchases: none owned */
    public k.a_2 b(String skuType) {
        return new k.a_2(0, new ArrayList<>());
    }

    /** isFeatureSupported */
    public g a(String feature) {
        return g.of(0);
    }

    /** launchBillingFlow: the user cancels */
    public g a(Activity activity, f params) {
        main.post(() -> purchasesListener.a(g.of(1), null));
        return g.of(0);
    }

    /** querySkuDetailsAsync */
    public void a(n params, o listener) {
        List<m> details = new ArrayList<>();
        for (String sku : params.skus) {
            m item = Store.details(sku, params.type);
            if (item != null) {
                details.add(item);
            }
        }
        main.post(() -> listener.onSkuDetailsResponse(g.of(0), details));
    }

    /** consumeAsync */
    public void a(h params, i listener) {
        main.post(() -> listener.a(g.of(0), params.token));
    }
}
