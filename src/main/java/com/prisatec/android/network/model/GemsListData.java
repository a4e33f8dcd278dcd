/*
 * Bundles gem items, payment product entries and a URL. Each GemItem's price text and load flag
 * can be changed after filling.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GemsListData implements Serializable {
    private ArrayList<GemItem> gemItems;
    /**
     * payments reuses GemListResponse.ProductItem, so those entries have the same aliased getters
     * and selected flag.
     */
    private ArrayList<GemListResponse.ProductItem> payments;
    private String url;

    public ArrayList<GemItem> getGemItems() {
        return gemItems;
    }

    public ArrayList<GemListResponse.ProductItem> getPayments() {
        return payments;
    }

    public String getUrl() {
        return url;
    }

    public static class GemItem implements Serializable {
        private int id;
        private String skuId;
        private int gemCount;
        /**
         * price is a String, not a number, and starts as null.
         */
        private String price;
        private String save;
        private boolean priceLoaded;

        public int getId() {
            return id;
        }

        public String getSkuId() {
            return skuId;
        }

        public int getGemCount() {
            return gemCount;
        }

        public String getPrice() {
            return price;
        }

        /**
         * setPrice and setPriceLoaded are independent, so setting a price leaves priceLoaded
         * unchanged until it is set on its own.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public String getSave() {
            return save;
        }

        public boolean isPriceLoaded() {
            return priceLoaded;
        }

        public void setPriceLoaded(boolean priceLoaded) {
            this.priceLoaded = priceLoaded;
        }
    }
}
