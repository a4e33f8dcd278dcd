/*
 * A single shared instance stores gem product items under one key and in-buy product lists under
 * one key per payment type, all in the gem_package_cache preferences file through CacheStore.
 */
package com.prisatec.android.prefs;

import com.google.gson.reflect.TypeToken;
import com.prisatec.android.network.model.GemListResponse;
import com.prisatec.android.prefs.entity.InBuyProductList;

import java.util.ArrayList;

/**
 * The gem shop's payment channels and, per channel, its gem packs, as last loaded.
 */
public class GemPackageCache {

    private static final GemPackageCache INSTANCE = new GemPackageCache();
    private final CacheStore store = new CacheStore("gem_package_cache");

    public static GemPackageCache getInstance() {
        return INSTANCE;
    }

    public ArrayList<GemListResponse.ProductItem> getProducts() {
        // The anonymous TypeToken subclass keeps the ArrayList element type, so Gson rebuilds
        // ProductItem objects; the result is null if nothing was saved.
        return store.get("products", new TypeToken<ArrayList<GemListResponse.ProductItem>>() { }.getType());
    }

    public void saveProducts(ArrayList<GemListResponse.ProductItem> products) {
        store.put("products", products);
    }

    public void putInBuyProducts(InBuyProductList productList) {
        // The key is in_buy_ plus the list's payment type, so type 2 gives in_buy_2; saving again
        // for that type replaces the earlier list.
        store.put("in_buy_" + productList.getPaymentType(), productList);
    }

    public InBuyProductList getInBuyProducts(int paymentType) {
        return store.get("in_buy_" + paymentType, InBuyProductList.class);
    }
}
