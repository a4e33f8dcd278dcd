/*
 * Carries the chosen payment method's type and name from GemsMethodDialog to LimitedGemsActivity,
 * which uses them as its pay type and web page title.
 */
package com.prisatec.android.ui.limited;

public class PaymentSelectedEvent {
    private int payType;
    private String title;

    public PaymentSelectedEvent(int payType, String title) {
        this.payType = payType;
        this.title = title;
    }

    public int getPayType() {
        return payType;
    }

    public String getTitle() {
        return title;
    }
}
