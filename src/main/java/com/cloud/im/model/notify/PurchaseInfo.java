/*
 * Purchase report as read from JSON; type and channel are private, so they can only be read
 * through their getters.
 */
package com.cloud.im.model.notify;

/**
 * A completed purchase the server reports (type "VIP" or "GEM").
 */
public class PurchaseInfo {
    public String orderId;
    public String productId;
    public String productCurrency;
    public double amount;
    public int timeLimit;
    private String type;
    private String channel;

    public String getType() {
        return type;
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        // Puts amount and currency side by side, e.g. amount=4.99 USD.
        return "PurchaseInfo{orderId=" + orderId + ", productId=" + productId + ", type=" + type
                + ", channel=" + channel + ", amount=" + amount + " " + productCurrency + "}";
    }
}
