/*
 * Pairs an image string with an int count, both read-only and null or 0 by default.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class GiftTabItem implements Serializable {
    private String image;
    private int count;

    public String getImage() {
        return image;
    }

    public int getCount() {
        return count;
    }
}
