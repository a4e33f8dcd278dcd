// Stand-in for Play Billing's SkuDetailsParams (see c_2).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class n {

    final List<String> skus;
    final String type;

    private n(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    /** newBuilder */
    public static a_2 c() {
        return new a_2();
    }

    public static class a_2 {
        private List<String> skus = new ArrayList<>();
        private String type;

        /** setSkusList */
        public a_2 a(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        /** setType */
        public a_2 a(String type) {
            this.type = type;
            return this;
        }

        /**
         * Builds with no type set; Play Billing's build throws instead.
         */
        public n a() {
            return new n(skus, type);
        }
    }
}
