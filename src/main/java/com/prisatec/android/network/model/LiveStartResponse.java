/*
 * Carries a single long callId, read-only and 0 if never filled.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class LiveStartResponse implements Serializable {
    private long callId;

    public long getCallId() {
        return callId;
    }
}
