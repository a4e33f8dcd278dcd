/*
 * Serializable reward state: an int status, the rewards counted so far and a limit; nothing here
 * compares the count with the limit.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class VideoRewardResponse implements Serializable {
    private int status;
    private int rewardCount;
    private int rewardLimit;

    public int getStatus() {
        return status;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public int getRewardLimit() {
        return rewardLimit;
    }
}
