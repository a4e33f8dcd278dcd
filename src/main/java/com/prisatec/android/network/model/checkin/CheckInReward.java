/*
 * Serializable wrapper that holds one SignInRewardDays object from the UI bean package.
 */
package com.prisatec.android.network.model.checkin;

import java.io.Serializable;
import com.prisatec.android.ui.signin.bean.SignInRewardDays;

public class CheckInReward implements Serializable {
    private SignInRewardDays rewardDays;

    public SignInRewardDays getRewardDays() {
        return rewardDays;
    }
}
