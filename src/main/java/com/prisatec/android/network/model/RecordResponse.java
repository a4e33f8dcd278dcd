/*
 * Serializable record of an id, a name, an int type and a selected flag; selected cannot change
 * here, since the class has no setter.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class RecordResponse implements Serializable {
    private int id;
    private String name;
    private int type;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }
}
