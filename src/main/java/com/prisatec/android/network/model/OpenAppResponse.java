/*
 * Pairs an int day count with a reason string, both read-only.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class OpenAppResponse implements Serializable {
    private int days;
    private String reason;

    public int getDays() {
        return days;
    }

    public String getReason() {
        return reason;
    }
}
