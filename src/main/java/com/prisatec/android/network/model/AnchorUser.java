package com.prisatec.android.network.model;

import java.io.Serializable;

public class AnchorUser implements Serializable {
    private long userId;
    private String nickname;
    private String avatar;
    private int gender;
    private String countryIcon;
    private int userType;
    private int anchorFlag;
    private String description;
    private int onlineState;
    private String coverUrl;
    private int status;

    public long getUserId() {
        return userId;
    }

    public long getUin() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public int getUserType() {
        return userType;
    }

    public int getAnchorFlag() {
        return anchorFlag;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
