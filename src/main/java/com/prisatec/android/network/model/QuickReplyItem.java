/*
 * Serializable quick-reply entry of an int id and a text, read only through getters.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class QuickReplyItem implements Serializable {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the same content field as getContent.
     */
    public String getText() {
        return content;
    }
}
