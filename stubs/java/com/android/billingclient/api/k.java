// Stand-in for Play Billing's Purchase (see c_2): read from the store's purchase JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class k {

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public k(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    /** getOrderId */
    public String a() {
        return json.optString("orderId");
    }

    /** getSku */
    public String b() {
        return json.optString("productId");
    }

    /** getPurchaseToken */
    public String c() {
        return json.optString("purchaseToken");
    }

    /** getPurchaseState: 1 purchased */
    public int d() {
        // Returns the raw purchaseState value, with 1 as the default; the library instead maps the
        // store's state codes onto its own purchased and pending constants.
        return json.optInt("purchaseState", 1);
    }

    /** isAcknowledged */
    public boolean e() {
        return json.optBoolean("acknowledged");
    }

    /** getOriginalJson */
    public String f() {
        return originalJson;
    }

    /** getSignature */
    public String g() {
        return signature;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    /** PurchasesResult */
    public static class a_2 {
        private final int responseCode;
        private final List<k> purchases;

        a_2(int responseCode, List<k> purchases) {
            this.responseCode = responseCode;
            this.purchases = purchases;
        }

        public int b() {
            return responseCode;
        }

        public List<k> c() {
            return purchases;
        }
    }
}
