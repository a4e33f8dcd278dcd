/*
 * Serializable pair of a video path and an int duration, both read-only through getters.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class RecordedVideo implements Serializable {
    private String path;
    private int duration;

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
