/*
 * Persists one WalletData object under the key "wallet" in its own CacheStore file; saveWalletData
 * replaces the whole value, and getWalletData returns whatever CacheStore gives for that key.
 */
package com.prisatec.android.prefs;

import com.prisatec.android.network.model.WalletData;

/**
 * The gem and diamond exchange rates, as last loaded.
 */
public class WalletCache {

    private static final WalletCache INSTANCE = new WalletCache();
    private final CacheStore store = new CacheStore("wallet_cache");

    public static WalletCache getInstance() {
        return INSTANCE;
    }

    public WalletData getWalletData() {
        return store.get("wallet", WalletData.class);
    }

    public void saveWalletData(WalletData data) {
        store.put("wallet", data);
    }
}
