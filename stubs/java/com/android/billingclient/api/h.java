// Stand-in for Play Billing's ConsumeParams (see c_2).
package com.android.billingclient.api;

public class h {

    final String token;

    private h(String token) {
        this.token = token;
    }

    /** newBuilder */
    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        private String token;

        /** setPurchaseToken */
        public Builder a(String token) {
            this.token = token;
            return this;
        }

        /**
         * A null token is kept here, whereas the library's build throws when no purchase token was
         * set.
         */
        public h a() {
            return new h(token);
        }
    }
}
