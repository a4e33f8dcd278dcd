package com.prisatec.android.util.video;

/**
 * A preloaded video file and the time it was recorded, kept in AppPrefs.
 */
public class LocationVideoFile {

    private String path;
    private long time;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
