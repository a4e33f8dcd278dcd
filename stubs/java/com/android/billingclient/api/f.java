// Stand-in for Play Billing's BillingFlowParams (see c_2).
package com.android.billingclient.api;

public class f {

    /** newBuilder */
    public static Builder i() {
        return new Builder();
    }

    public static class Builder {
        /** setSkuDetails */
        public Builder a(m skuDetails) {
            return this;
        }

        /** setObfuscatedAccountId */
        public Builder a(String accountId) {
            return this;
        }

        public f a() {
            return new f();
        }
    }
}
