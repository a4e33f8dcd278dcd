/*
 * The outer class has no fields and only hosts AudioItem, a read-only audio entry with ids,
 * counts, labels and two image URLs.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class AudioListResponse implements Serializable {

    /**
     * Each getter returns its field unchanged; with no setters, playing keeps the value it was
     * filled with, false by default, and id is a long while gameId is an int.
     */
    public static class AudioItem implements Serializable {
        private long id;
        private String title;
        private int count;
        private int type;
        private int gameId;
        private String label;
        private String coverUrl;
        private String avatarUrl;
        private boolean playing;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }

        public int getType() {
            return type;
        }

        public int getGameId() {
            return gameId;
        }

        public String getLabel() {
            return label;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public boolean isPlaying() {
            return playing;
        }
    }
}
