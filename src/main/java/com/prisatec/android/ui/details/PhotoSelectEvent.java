package com.prisatec.android.ui.details;

/**
 * The full-screen photos moved by step pages; the profile's pager follows.
 */
public class PhotoSelectEvent {

    private final int step;

    public PhotoSelectEvent(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
