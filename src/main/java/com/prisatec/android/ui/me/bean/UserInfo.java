/*
 * Holds the signed-in user's account, profile, VIP and balance fields, as read by the settings
 * screen, the profile editor and MeInfo. It is stored through AppPrefs.setUserInfo, which logout
 * calls with null. Several getters are aliases that return the same field under a second name.
 */
package com.prisatec.android.ui.me.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private long userId;
    private String accountId;
    private String token;
    private String nickname;
    private String avatar;
    private int gender;
    private int age;
    private String country;
    private String countryIcon;
    private String city;
    private String location;
    private String introduction;
    private String phone;
    private int userType;
    private int vip;
    private int vipType;
    private int status;
    private int level;
    private int gems;
    private int diamonds;
    private int balance;
    private int coins;
    private int livePrice;
    private String voiceId;
    private int activeStatus;
    private int firstChargeFlag;
    private int auditStatus;
    private int boostStatus;
    private int newUserFlag;
    private int limitedGemsFlag;
    private int adFreeStatus;
    private int profileFlag;
    private int showQuickCall;

    public long getUserId() {
        return userId;
    }

    /**
     * getUid and getUin both return userId, the same as getUserId, so all three names read one
     * field.
     */
    public long getUid() {
        return userId;
    }

    public long getUin() {
        return userId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the same field as getAvatar.
     */
    public String getAvatarUrl() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Returns the same field as getGender.
     */
    public int getSex() {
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

    public String getCity() {
        return city;
    }

    public String getLocation() {
        return location;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPhone() {
        return phone;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Returns the same field as getUserType.
     */
    public int getRole() {
        return userType;
    }

    public int getVip() {
        return vip;
    }

    /**
     * Returns the same field as getVip; MeInfo.getVipState reads it through this name.
     */
    public int getVipStatus() {
        return vip;
    }

    public int getVipType() {
        return vipType;
    }

    public int getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    public int getGems() {
        return gems;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getBalance() {
        return balance;
    }

    public int getCoins() {
        return coins;
    }

    public int getLivePrice() {
        return livePrice;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public int getFirstChargeFlag() {
        return firstChargeFlag;
    }

    /**
     * Returns the same field as getFirstChargeFlag.
     */
    public int getFirstRechargeFlag() {
        return firstChargeFlag;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getBoostStatus() {
        return boostStatus;
    }

    public int getNewUserFlag() {
        return newUserFlag;
    }

    public int getLimitedGemsFlag() {
        return limitedGemsFlag;
    }

    public int getAdFreeStatus() {
        return adFreeStatus;
    }

    public int getProfileFlag() {
        return profileFlag;
    }

    /**
     * Returns the raw int flag, not a boolean, even though the name starts with is.
     */
    public int isShowQuickCall() {
        return showQuickCall;
    }
}
