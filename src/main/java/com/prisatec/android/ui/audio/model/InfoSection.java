/*
 * One titled block of game rules: title and id come from the constructor, while the content lines,
 * their numbers and the left-icon flag are set afterwards. Until setContents is called getContents
 * returns null, and isHaveResource starts out false.
 */
package com.prisatec.android.ui.audio.model;

import java.io.Serializable;
import java.util.List;

public class InfoSection implements Serializable {
    private String title;
    private int id;
    private List<String> contents;
    private List<Integer> contentId;
    private boolean isHaveResource;

    public InfoSection(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public List<String> getContents() {
        return contents;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }

    public void setContentId(List<Integer> contentId) {
        this.contentId = contentId;
    }

    public boolean isHaveResource() {
        return isHaveResource;
    }

    public void setHaveResource(boolean haveResource) {
        isHaveResource = haveResource;
    }
}
