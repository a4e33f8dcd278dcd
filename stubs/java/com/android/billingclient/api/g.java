// Stand-in for Play Billing's BillingResult (see c_2): 0 OK, 1 cancelled by the user.
package com.android.billingclient.api;

public class g {

    private final int responseCode;

    private g(int responseCode) {
        this.responseCode = responseCode;
    }

    static g of(int responseCode) {
        return new g(responseCode);
    }

    /** getResponseCode */
    public int a() {
        return responseCode;
    }

    /** newBuilder */
    public static Builder c() {
        return new Builder();
    }

    public static class Builder {
        private int code;

        /** setResponseCode */
        public Builder a(int code) {
            this.code = code;
            return this;
        }

        public g a() {
            return new g(code);
        }
    }
}
