/*
 * Describes one selectable choice with an id, name, image and icon URLs, an int value and a region
 * key, plus three flags.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class ChoiceItem implements Serializable {
    private int id;
    private String name;
    private String imageUrl;
    private String iconUrl;
    private int value;
    private String regionKey;
    private boolean checked;
    private boolean hidden;
    private boolean unlocked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getValue() {
        return value;
    }

    public String getRegionKey() {
        return regionKey;
    }

    /**
     * checked is the only flag that can change. isChecked and isSelected both read it, and
     * setChecked and setSelected both write it, so either pair of names gives the same result.
     */
    public boolean isChecked() {
        return checked;
    }

    public boolean isSelected() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setSelected(boolean selected) {
        this.checked = selected;
    }
}
