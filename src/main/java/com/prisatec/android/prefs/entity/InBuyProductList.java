/*
 * Plain data holder that pairs a list of GemPack items with an int payment type; it has only
 * getters and setters, and unset fields stay null and 0.
 */
package com.prisatec.android.prefs.entity;

import com.prisatec.android.network.model.GemPack;

import java.util.ArrayList;

/**
 * The gem packs of one payment type.
 */
public class InBuyProductList {

    private ArrayList<GemPack> products;
    private int paymentType;

    public ArrayList<GemPack> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<GemPack> products) {
        this.products = products;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }
}
