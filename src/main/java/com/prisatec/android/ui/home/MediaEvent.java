/*
 * Carries a list position and a user id; only the position has a getter, while toString prints
 * both.
 */
package com.prisatec.android.ui.home;

public class MediaEvent {
    private int position;

    private long userId;

    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "MediaEvent{" +
                "position=" + position +
                ", userId=" + userId +
                '}';
    }
}
