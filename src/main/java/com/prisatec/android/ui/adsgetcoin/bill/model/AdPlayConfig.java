/*
 * Serializable bundle of ad-play settings; enableAd and updateTime are readable through getters,
 * while maxCount, watchLimit and playCount have no accessor here.
 */
package com.prisatec.android.ui.adsgetcoin.bill.model;

import java.io.Serializable;

public class AdPlayConfig implements Serializable {

    private int maxCount;
    private int enableAd;
    private long updateTime;
    private int watchLimit;

    private String playCount;

    public int getEnableAd() {
        return enableAd;
    }

    public long getUpdateTime() {
        return updateTime;
    }

}
