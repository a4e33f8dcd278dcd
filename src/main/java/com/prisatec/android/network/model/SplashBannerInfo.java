/*
 * Serializable splash banner: an image URL, a link, a title and an int duration, read-only, with
 * no setters or constructor.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class SplashBannerInfo implements Serializable {
    private String imageUrl;
    private String link;
    private String title;
    private int duration;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }
}
