/*
 * Holds one announcement as read-only data: an int id, title, text content, image and link URLs,
 * and a long time value. No setters or constructor exist, so each field keeps its default unless
 * filled from outside.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class AnnouncementMessage implements Serializable {
    private int id;
    private String title;
    private String content;
    private String imageUrl;
    private String url;
    private long time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public long getTime() {
        return time;
    }
}
