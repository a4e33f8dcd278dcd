/*
 * Persists the VIP channel list and each channel's plan entry in one CacheStore file: a single key
 * holds the list, and each fromType has its own key for plans.
 */
package com.prisatec.android.prefs;

import com.google.gson.reflect.TypeToken;
import com.prisatec.android.network.model.GemListResponse;
import com.prisatec.android.prefs.entry.ProductEntry;

import java.util.ArrayList;

/**
 * The VIP dialog's payment channels and, per channel, its plans, as last loaded.
 */
public class ProductCache {

    private static final ProductCache INSTANCE = new ProductCache();
    private final CacheStore store = new CacheStore("product_cache");

    public static ProductCache getInstance() {
        return INSTANCE;
    }

    public ArrayList<GemListResponse.ProductItem> getProducts() {
        return store.get("products", new TypeToken<ArrayList<GemListResponse.ProductItem>>() { }.getType());
    }

    public void saveProducts(ArrayList<GemListResponse.ProductItem> products) {
        store.put("products", products);
    }

    public ProductEntry getProducts(int fromType) {
        // Keys come from fromType, e.g. fromType 2 reads "plans_2"; saveProducts(ProductEntry)
        // writes the same key from the entry's own fromType.
        return store.get("plans_" + fromType, ProductEntry.class);
    }

    public void saveProducts(ProductEntry entry) {
        store.put("plans_" + entry.getFromType(), entry);
    }
}
