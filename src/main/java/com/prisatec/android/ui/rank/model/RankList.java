/*
 * Plain Serializable data for a ranking response: a list of user entries with getters and no
 * setters. Values can only be set by reflective parsing or deserialization.
 */
package com.prisatec.android.ui.rank.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RankList implements Serializable {
    private ArrayList<RankUser> list;

    /**
     * Returns the stored list itself, or null when the response had none.
     */
    public ArrayList<RankUser> getList() {
        return list;
    }

    public static class RankUser implements Serializable {
        private long userId;
        private String nickname;
        private String avatar;
        private int age;
        private String country;
        private String countryIcon;
        private int userType;

        public long getUserId() {
            return userId;
        }

        /**
         * Returns the same value as getUserId; RankActivity uses this name for the profile id.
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
}
