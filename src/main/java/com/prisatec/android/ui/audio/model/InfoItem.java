/*
 * One line of rules text with an optional icon number; the one-argument constructor leaves id at
 * 0, which GameInfoDialog shows without an icon.
 */
package com.prisatec.android.ui.audio.model;

import java.io.Serializable;

public class InfoItem implements Serializable {
    private String content;
    private int id;
    public InfoItem(String content) {
        this.content = content;
    }
    public InfoItem(String content, int id) {
        this.content = content;
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }
}
