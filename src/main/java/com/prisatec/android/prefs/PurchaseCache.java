/*
 * Keeps two values in one CacheStore file: a set of order ids under "purchased" and a list of
 * strings under "skus". Each addition reads the stored value, adds to it and writes the whole
 * value back.
 */
package com.prisatec.android.prefs;

import com.android.billingclient.api.m;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Store purchases already reported (by order id) and the store's SKU details last received (their
 * JSON, one list for in-app items and subscriptions).
 */
public class PurchaseCache {

    private static final PurchaseCache INSTANCE = new PurchaseCache();
    private final CacheStore store = new CacheStore("purchase_cache");

    public static PurchaseCache getInstance() {
        return INSTANCE;
    }

    public Set<String> getPurchasedTokens() {
        Set<String> tokens = store.get("purchased", new TypeToken<HashSet<String>>() { }.getType());
        // A missing value yields a fresh empty set, so addPurchasedToken can always add to the
        // result.
        return tokens == null ? new HashSet<>() : tokens;
    }

    public void addPurchasedToken(String orderId) {
        Set<String> tokens = getPurchasedTokens();
        tokens.add(orderId);
        // Adding an id that is already present leaves the set unchanged, but the set is still
        // written again.
        store.put("purchased", tokens);
    }

    public List<String> getSkus() {
        List<String> skus = store.get("skus", new TypeToken<ArrayList<String>>() { }.getType());
        return skus == null ? new ArrayList<>() : skus;
    }

    public void saveSkus(ArrayList<String> skuJsons) {
        store.put("skus", skuJsons);
    }

    public List<m> getSkuDetails() {
        List<m> details = new ArrayList<>();
        // Each stored string is passed to new m(json); a string that throws JSONException is
        // skipped and the rest are kept.
        for (String json : getSkus()) {
            try {
                details.add(new m(json));
            } catch (JSONException e) {
                // an unreadable entry is left out
            }
        }
        return details;
    }

    public void addSkuDetails(List<m> details) {
        ArrayList<String> skus = new ArrayList<>(getSkus());
        for (m item : details) {
            // New strings are appended after those already stored, with no deduplication, so
            // saving the same details twice stores them twice.
            skus.add(item.a());
        }
        saveSkus(skus);
    }
}
