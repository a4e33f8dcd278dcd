/*
 * Holds a reward entry with id, currency type and reward amount; only the reward has a getter, and
 * the other two appear only in toString.
 */
package com.prisatec.android.ui.signin.bean;

import java.io.Serializable;

public class SignInRewardDays implements Serializable {
    private int id;
    private int currencyType;
    private int reward;

    public int getReward() {
        return reward;
    }

    @Override
    public String toString() {
        return "SignInRewardDaysBean{" +
                "id=" + id +
                ", currencyType=" + currencyType +
                ", reward=" + reward +
                '}';
    }
}
