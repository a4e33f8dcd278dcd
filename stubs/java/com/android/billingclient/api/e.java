// Stand-in for Play Billing's BillingClientStateListener (see c_2).
package com.android.billingclient.api;

public interface e {
    /** onBillingSetupFinished */
    void a(g result);

    /** onBillingServiceDisconnected */
    void a();
}
