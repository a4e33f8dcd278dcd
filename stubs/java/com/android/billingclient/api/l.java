// Stand-in for Play Billing's PurchasesUpdatedListener (see c_2).
package com.android.billingclient.api;

import java.util.List;

public interface l {
    /** onPurchasesUpdated */
    void a(g result, List<k> purchases);
}
