/*
 * Holds one nearby user's profile with photos, a double distance, online state and two int states.
 * Only sayHiState can be changed after filling.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class NearbyUser implements Serializable {
    private long userId;
    private String nickname;
    private String avatar;
    private int gender;
    private int age;
    private String country;
    private String countryIcon;
    private int userType;
    private String imageUrl;
    private String[] photos;
    private double distance;
    private boolean online;
    private int sayHiState;
    private int boosted;

    public long getUserId() {
        return userId;
    }

    public long getUin() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * getName returns nickname, the same value as getNickname, just as getUin matches getUserId.
     */
    public String getName() {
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

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the array field itself, so changes to its elements affect this object; it is null if
     * never filled.
     */
    public String[] getPhotos() {
        return photos;
    }

    public double getDistance() {
        return distance;
    }

    public boolean isOnline() {
        return online;
    }

    public int getSayHiState() {
        return sayHiState;
    }

    public void setSayHiState(int sayHiState) {
        this.sayHiState = sayHiState;
    }

    /**
     * Returns the int boosted as stored, not a boolean, so any value such as 2 comes back
     * unchanged.
     */
    public int isBoosted() {
        return boosted;
    }
}
