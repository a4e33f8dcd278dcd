/*
 * Holds a followed user's read-only profile. FriendUser and GuestUser extend it without adding
 * fields, so they share these fields and getters.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class FollowUser implements Serializable {
    private long userId;
    private String nickname;
    private String avatar;
    private int gender;
    private int age;
    private String country;
    private String countryIcon;
    private int userType;

    /**
     * This is the only accessor for userId, exposed under the name getUin; the class has no
     * getUserId.
     */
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

    public int getAge() {
        return age;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public int getUserType() {
        return userType;
    }
}
