/*
 * Serializable ad-reward settings whose only exposed value is the award amount, through getAward.
 */
package com.prisatec.android.ui.adsgetcoin.bill.model;

import java.io.Serializable;

public class AdRewardConfig implements Serializable {

    public int getAward() {
        return award;
    }

    private int enableAd;
    private long updateTime;
    private int award;

}
