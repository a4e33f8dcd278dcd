/*
 * Serializable pair of an int id and a name, read-only, with no setter or constructor.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class QuickReplyTab implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
