/*
 * Serializable full profile of one user: identity, location, an about text, media URLs, like,
 * greet and block states, a score string, and three nested kinds of entries. Label and Interest
 * are each an int id with a name; Gift has a String id, an image and a count. One Label is held
 * alone as tag, and lists hold the labels, interests and gifts. Everything is read-only through
 * getters, which return the arrays and lists themselves rather than copies.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class UserProfile implements Serializable {
    private long userId;
    private String nickname;
    private String avatar;
    private int gender;
    private int age;
    private String countryCode;
    private String location;
    private int userType;
    private boolean online;
    private String aboutMe;
    private String photoUrl;
    /**
     * Returned as is by getPhotos, so writing into the array changes this profile; it can be null.
     */
    private String[] photos;
    private String videoUrl;
    private String voiceUrl;
    private int likeCount;
    private int likeState;
    private int greetState;
    private int blockState;
    /**
     * Kept as a String, not a number, so this class does no parsing or arithmetic on it.
     */
    private String score;
    /**
     * A single Label kept apart from the labels list; nothing here ties it to an entry there.
     */
    private Label tag;
    private ArrayList<Label> labels;
    private ArrayList<Interest> interests;
    private ArrayList<Gift> gifts;

    /**
     * getUid and getUserId both return userId.
     */
    public long getUid() {
        return userId;
    }

    public long getUserId() {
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

    public String getCountryCode() {
        return countryCode;
    }

    public String getLocation() {
        return location;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isOnline() {
        return online;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String[] getPhotos() {
        return photos;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikeState() {
        return likeState;
    }

    public int getGreetState() {
        return greetState;
    }

    public int getBlockState() {
        return blockState;
    }

    public String getScore() {
        return score;
    }

    public Label getTag() {
        return tag;
    }

    public ArrayList<Label> getLabels() {
        return labels;
    }

    public ArrayList<Interest> getInterests() {
        return interests;
    }

    public ArrayList<Gift> getGifts() {
        return gifts;
    }

    public static class Label implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Interest implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Gift implements Serializable {
        /**
         * Gift ids are Strings, while Label and Interest ids are ints.
         */
        private String id;
        private String image;
        private int count;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getCount() {
            return count;
        }
    }
}
