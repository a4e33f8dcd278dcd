/*
 * Serializable record of one coin bill. BillAdapter reads bizType to pick the label and icon,
 * diamond for the amount shown and ctime for the time.
 */
package com.prisatec.android.ui.adsgetcoin.bill.model;

import java.io.Serializable;

public class CoinBill implements Serializable {
    private int bizType;

    private long ctime;
    private int currencyType;
    private long fromUid;
    private String headPic;
    private int intoutType;
    private int diamond;
    private long userId;

    public int getBizType() {
        return bizType;
    }

    public long getCtime() {
        return ctime;
    }

    public int getDiamond() {
        return diamond;
    }

}
