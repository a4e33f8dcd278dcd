/*
 * Serializable outcome of a check-in: the signed-day count and an int rewardPopup value.
 */
package com.prisatec.android.network.model.checkin;

import java.io.Serializable;

public class CheckInResult implements Serializable {
    private int signedDays;
    private int rewardPopup;

    public int getSignedDays() {
        return signedDays;
    }

    public int getRewardPopup() {
        return rewardPopup;
    }
}
