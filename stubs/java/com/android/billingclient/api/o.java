// Stand-in for Play Billing's SkuDetailsResponseListener (see c_2).
package com.android.billingclient.api;

import java.util.List;

public interface o {
    void onSkuDetailsResponse(g result, List<m> skuDetailsList);
}
