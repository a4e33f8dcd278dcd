/*
 * Serializable watch state: an int status, a watched count and a maximum, all read-only; no check
 * keeps the watched count within the maximum.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class VideoStatusResponse implements Serializable {
    private int status;
    private int watchedCount;
    private int maxCount;

    public int getStatus() {
        return status;
    }

    public int getWatchedCount() {
        return watchedCount;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
