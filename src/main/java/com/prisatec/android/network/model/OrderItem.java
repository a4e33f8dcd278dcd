/*
 * Holds a product name and an amount, both as strings, so the amount is text, not a number.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class OrderItem implements Serializable {
    private String productName;
    private String amount;

    public String getProductName() {
        return productName;
    }

    public String getAmount() {
        return amount;
    }
}
