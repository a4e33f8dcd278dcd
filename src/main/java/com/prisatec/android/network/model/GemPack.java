/*
 * Describes one gem pack: sku, title, gem count, a double price, a savings text, an int badge type
 * and a discount flag, all read-only.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class GemPack implements Serializable {
    private String sku;
    private String title;
    private int gems;
    /**
     * price is held as a double, while savePercent is kept as text rather than a number.
     */
    private double price;
    private String savePercent;
    private int badgeType;
    private boolean compareDiscount;

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public int getGems() {
        return gems;
    }

    public double getPrice() {
        return price;
    }

    public String getSavePercent() {
        return savePercent;
    }

    public int getBadgeType() {
        return badgeType;
    }

    public boolean isCompareDiscount() {
        return compareDiscount;
    }
}
