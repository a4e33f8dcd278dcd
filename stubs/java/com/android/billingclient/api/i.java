// Stand-in for Play Billing's ConsumeResponseListener (see c_2).
package com.android.billingclient.api;

public interface i {
    /** onConsumeResponse */
    void a(g result, String purchaseToken);
}
