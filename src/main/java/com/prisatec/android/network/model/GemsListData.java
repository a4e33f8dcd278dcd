package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GemsListData implements Serializable {
    private ArrayList<GemItem> gemItems;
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
    }
}
