/*
 * Carries a single int award, which stays 0 if never filled.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class ClaimResult implements Serializable {
    private int award;

    public int getAward() {
        return award;
    }
}
