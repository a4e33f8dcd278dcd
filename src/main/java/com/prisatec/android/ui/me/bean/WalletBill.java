/*
 * Holds one wallet bill row as the server returns it: the other user's id, nickname, avatar and
 * age, plus the bill's type, time, income type and amount. CoinWalletFragment adds the amount when
 * incomeType is 1 and subtracts it otherwise.
 */
package com.prisatec.android.ui.me.bean;

import java.io.Serializable;

public class WalletBill implements Serializable {
    private long userId;
    private String nickname;
    private String avatar;
    private int age;
    private int type;
    private long time;
    private int incomeType;
    /**
     * Read as a plain int magnitude; the sign comes only from incomeType.
     */
    private int amount;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public int getIncomeType() {
        return incomeType;
    }

    public int getAmount() {
        return amount;
    }
}
