// Part of the Play Billing stand-in (see c_2): the store's SKUs, the ids that the REST
// stand-in's product lists name, with their prices in US dollars.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

class Store {

    private static final Map<String, Long> PRICE_MICROS = new HashMap<>();

    static {
        PRICE_MICROS.put("gems_100", 990_000L);
        PRICE_MICROS.put("gems_500", 4_990_000L);
        PRICE_MICROS.put("gems_1200", 9_990_000L);
        PRICE_MICROS.put("gems_limited_600", 2_990_000L);
        PRICE_MICROS.put("vip_1_month", 11_990_000L);
        PRICE_MICROS.put("vip_3_months", 22_990_000L);
        PRICE_MICROS.put("vip_12_months", 66_990_000L);
    }

    /**
     * Prices are fixed here in US dollars, with the SKU as its title; the real store supplies
     * localized prices and titles.
     */
    static m details(String sku, String type) {
        Long micros = PRICE_MICROS.get(sku);
        if (micros == null) {
            return null;
        }
        try {
            return new m(new JSONObject()
                    .put("productId", sku)
                    .put("type", type)
                    .put("title", sku)
                    .put("price", String.format(java.util.Locale.US, "$%.2f", micros / 1_000_000.0))
                    .put("price_amount_micros", micros)
                    .put("price_currency_code", "USD")
                    .toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
