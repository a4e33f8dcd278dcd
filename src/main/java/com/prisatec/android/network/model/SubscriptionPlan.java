/*
 * Serializable subscription plan: ids, a title, a length in months and free days, a price both as
 * micros and as text, display labels, and client-side state. The store-given fields have getters
 * only. The fields selected, position, fromType and purchased have plain setters. setPrice,
 * setDiscount and setPeriod overwrite the price text, the discount and the period.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class SubscriptionPlan implements Serializable {
    private int planId;
    private String productId;
    private String platformProductId;
    private String title;
    private int months;
    private int freeDays;
    /**
     * A long holding the price in micros; nothing here keeps it in step with priceString.
     */
    private long priceMicros;
    private String priceString;
    private String originalPrice;
    private String currencySymbol;
    private String savePercent;
    private int badgeType;
    private int labelType;
    private int recommended;
    private boolean monthlyPricing;
    private boolean selected;
    private int position;
    private int fromType;
    private boolean purchased;
    /** What the store says of the plan: its discount and its period. */
    private String discount;
    private long period;

    public int getPlanId() {
        return planId;
    }

    public String getProductId() {
        return productId;
    }

    public String getPlatformProductId() {
        return platformProductId;
    }

    public String getTitle() {
        return title;
    }

    public int getMonths() {
        return months;
    }

    public int getFreeDays() {
        return freeDays;
    }

    public long getPriceMicros() {
        return priceMicros;
    }

    public String getPriceString() {
        return priceString;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getSavePercent() {
        return savePercent;
    }

    public int getBadgeType() {
        return badgeType;
    }

    public int getLabelType() {
        return labelType;
    }

    public int getRecommended() {
        return recommended;
    }

    public boolean isMonthlyPricing() {
        return monthlyPricing;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * A plain setter; nothing here clears selected on other plans, so keeping a single plan
     * selected is left to whoever calls it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Stores any int, negative ones included, with no check against a list size.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    /**
     * Writes priceString, so getPriceString returns this text afterwards; priceMicros is left
     * unchanged, so the two can disagree.
     */
    public void setPrice(String price) {
        priceString = price;
    }

    /**
     * Stores the text as given; the class offers no getter for discount or period.
     */
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setPeriod(long period) {
        this.period = period;
    }
}
