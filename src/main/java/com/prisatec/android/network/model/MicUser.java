/*
 * Holds a user's long id, nickname and avatar, all read-only and 0 or null by default.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class MicUser implements Serializable {
    private long userId;
    private String nickname;
    private String avatar;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
