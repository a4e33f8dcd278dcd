/*
 * Describes one banner: an image URL, two link strings, a head picture and a long user id, all
 * read-only and null or 0 when absent.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class Banner implements Serializable {
    private String imageUrl;
    private String link;
    private String actionUrl;
    private String headPic;
    private long userId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getHeadPic() {
        return headPic;
    }

    public long getUserId() {
        return userId;
    }
}
