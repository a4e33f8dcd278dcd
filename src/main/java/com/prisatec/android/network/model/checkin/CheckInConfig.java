/*
 * Serializable check-in setup: a signed flag, a count of signed days, an int remind value and a
 * list of SignInReward entries from the UI bean package.
 */
package com.prisatec.android.network.model.checkin;

import java.io.Serializable;
import java.util.ArrayList;
import com.prisatec.android.ui.signin.bean.SignInReward;

public class CheckInConfig implements Serializable {
    private boolean signed;
    private int signedDays;
    private int remind;
    private ArrayList<SignInReward> rewards;

    public boolean isSigned() {
        return signed;
    }

    public int getSignedDays() {
        return signedDays;
    }

    public int getRemind() {
        return remind;
    }

    /**
     * Returns the list itself; it is null when never filled.
     */
    public ArrayList<SignInReward> getRewards() {
        return rewards;
    }
}
