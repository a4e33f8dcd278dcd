/*
 * Carries a success flag and a k value over the event bus; BillingManager posts it after a
 * verified acknowledge, and PayActivity receives it.
 */
package com.prisatec.android.ui.pay;

import com.android.billingclient.api.k;

public class PurchaseEvent {
    private boolean purchased;
    private k purchase;

    public boolean getSuccess() {
        return purchased;
    }

    public k getPurchase() {
        return purchase;
    }

    public PurchaseEvent(boolean purchased,k purchase) {
        this.purchased = purchased;
        this.purchase = purchase;
    }

}
