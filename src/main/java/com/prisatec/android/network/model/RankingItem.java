/*
 * Serializable rank row of an avatar URL, a name, a position and a long score, exposed by getters
 * only; RankUser extends it without adding anything.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class RankingItem implements Serializable {
    private String avatarUrl;
    private String name;
    private int rank;
    private long score;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public long getScore() {
        return score;
    }
}
