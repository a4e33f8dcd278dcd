package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GemListResponse implements Serializable {
    private ArrayList<ProductItem> products;

    public ArrayList<ProductItem> getProducts() {
        return products;
    }

    public ArrayList<ProductItem> getList() {
        return products;
    }

    public ArrayList<ProductItem> getProductItems() {
        return products;
    }

    public static class ProductItem implements Serializable {
    }
}
