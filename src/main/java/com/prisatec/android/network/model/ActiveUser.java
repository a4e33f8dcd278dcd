/*
 * A read-only user record with an id, a nickname and two image URLs. No constructor or setter
 * assigns the fields, so their values come only from deserialization.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class ActiveUser implements Serializable {
    private long userId;
    private String nickname;
    private String avatarUrl;
    private String thumbnailUrl;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
