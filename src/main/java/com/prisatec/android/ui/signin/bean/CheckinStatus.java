/*
 * Holds one user's check-in status as Serializable fields; isSign is the only field with a getter,
 * and the rest are read only by toString.
 */
package com.prisatec.android.ui.signin.bean;

import java.io.Serializable;

public class CheckinStatus implements Serializable {
    private long userId;
    private int nday;
    private int card1;
    private int card2;
    private int card3;
    private int card4;
    private int status;
    private long utime;

    private boolean isSign;

    public boolean isSign() {
        return isSign;
    }

    @Override
    public String toString() {
        // The text is labelled CheckinStatusBean rather than the class name, so log searches need
        // that label.
        return "CheckinStatusBean{" +
                "userId=" + userId +
                ", nday=" + nday +
                ", card1=" + card1 +
                ", card2=" + card2 +
                ", card3=" + card3 +
                ", card4=" + card4 +
                ", status=" + status +
                ", utime=" + utime +
                ", isSign=" + isSign +
                '}';
    }
}
