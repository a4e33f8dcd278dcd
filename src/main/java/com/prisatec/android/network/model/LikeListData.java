/*
 * Holds a list of LikeItem entries with two int totals, likeCount and newCount. Each item carries
 * a profile plus count, icon and title fields that can be changed after filling.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LikeListData implements Serializable {
    private ArrayList<LikeItem> list;
    private int likeCount;
    private int newCount;

    public ArrayList<LikeItem> getList() {
        return list;
    }

    /**
     * likeCount and newCount are read as given; nothing here checks them against the list size.
     */
    public int getLikeCount() {
        return likeCount;
    }

    public int getNewCount() {
        return newCount;
    }

    public static class LikeItem implements Serializable {
        private long userId;
        private String nickname;
        private String avatar;
        private int gender;
        private int age;
        private String country;
        private String countryIcon;
        private int userType;
        private String location;
        private boolean online;
        /**
         * isNew has no setter, unlike count, iconRes, title and userId, so it keeps the value it
         * was filled with.
         */
        private boolean isNew;
        private int count;
        private int iconRes;
        private String title;

        /**
         * getUserId, getUin and getUid all read userId, and setUserId changes it for all three.
         */
        public long getUserId() {
            return userId;
        }

        public long getUin() {
            return userId;
        }

        public long getUid() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * getAvatarUrl returns the same avatar field as getAvatar.
         */
        public String getAvatarUrl() {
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

        public String getLocation() {
            return location;
        }

        public boolean isOnline() {
            return online;
        }

        public boolean isNew() {
            return isNew;
        }

        public int getCount() {
            return count;
        }

        /**
         * count, iconRes and title each have a plain setter with no checks, so any value is
         * stored, including a negative number or null.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
