/*
 * Carries a single int count, read-only and 0 if never filled.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class MessageStatus implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }
}
