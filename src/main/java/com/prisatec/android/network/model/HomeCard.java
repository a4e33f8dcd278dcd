/*
 * Holds one user card: profile fields, photos, location, intro, online and like state, and call
 * and room ids. Unlike the read-only models, several fields have setters so the card can be
 * updated in place. Several values can also be reached under more than one name.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class HomeCard implements Serializable {
    private long userId;
    private String nickname;
    private String avatar;
    private int gender;
    private int age;
    private String country;
    private String countryIcon;
    private int userType;
    private String title;
    private String[] photos;
    private String imageUrl;
    private String photoUrl;
    private String location;
    private String intro;
    private boolean online;
    private int likeCount;
    private int badgeFlag;
    private int boostStatus;
    private int sayHiStatus;
    private int likeState;
    private int canLike;
    private String callId;
    private String roomId;

    /**
     * getUserId, getUid and getUin all return userId, and setUid below writes it, so all three
     * names stay in step.
     */
    public long getUserId() {
        return userId;
    }

    public long getUid() {
        return userId;
    }

    public long getUin() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public void setCountryIcon(String countryIcon) {
        this.countryIcon = countryIcon;
    }

    public int getUserType() {
        return userType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the array field itself, so changing its elements changes this card's photos; it is
     * null if never filled.
     */
    public String[] getPhotos() {
        return photos;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIntro() {
        return intro;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getBadgeFlag() {
        return badgeFlag;
    }

    public int getBoostStatus() {
        return boostStatus;
    }

    /**
     * getSayHiStatus and getGreetState both read sayHiStatus, and setSayHiStatus and setGreetState
     * both write it, so either pair of names sees the same state.
     */
    public int getSayHiStatus() {
        return sayHiStatus;
    }

    public int getGreetState() {
        return sayHiStatus;
    }

    public void setSayHiStatus(int sayHiStatus) {
        this.sayHiStatus = sayHiStatus;
    }

    public int getLikeState() {
        return likeState;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public int getCanLike() {
        return canLike;
    }

    public String getCallId() {
        return callId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * True only when canLike equals 1; a value of 0, 2 or anything else gives false, while
     * getCanLike returns the raw int.
     */
    public boolean canLike() {
        return canLike == 1;
    }

    /**
     * True only when likeState is 1, so a likeState of 2 from getLikeState reads here as not
     * liked.
     */
    public boolean isLiked() {
        return likeState == 1;
    }

    /**
     * Writes 1 for true and 0 for false, so after setLiked(false) getLikeState returns 0 even if
     * it held another value before.
     */
    public void setLiked(boolean liked) {
        this.likeState = liked ? 1 : 0;
    }

    public void setUid(long uid) {
        this.userId = uid;
    }

    public void setGreetState(int greetState) {
        this.sayHiStatus = greetState;
    }
}
