// Stand-in for Play Billing's SkuDetails (see c_2): read from the store's SKU JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class m {

    private final String originalJson;
    private final JSONObject json;

    /**
     * No check is made that productId is present; the library's SkuDetails rejects an empty SKU.
     */
    public m(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    /** getOriginalJson */
    public String a() {
        return originalJson;
    }

    /** getSku */
    public String b() {
        return json.optString("productId");
    }

    /** getPrice */
    public String e() {
        return json.optString("price");
    }

    /** getPriceAmountMicros */
    public long f() {
        return json.optLong("price_amount_micros");
    }

    /** getPriceCurrencyCode */
    public String g() {
        return json.optString("price_currency_code");
    }

    /** getTitle */
    public String h() {
        return json.optString("title");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
