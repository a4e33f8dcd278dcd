/*
 * Pairs a success flag with a k object. Both are set once in the constructor and are only read
 * afterwards.
 */
package com.prisatec.android.ui.subscription;

import com.android.billingclient.api.k;

/**
 * A VIP subscription bought (or not) through the store.
 */
public class SubscriptionEvent {
    private final boolean success;
    private final k purchase;

    public SubscriptionEvent(boolean success, k purchase) {
        this.success = success;
        this.purchase = purchase;
    }

    public boolean getSuccess() {
        return success;
    }

    public k getPurchase() {
        return purchase;
    }
}
