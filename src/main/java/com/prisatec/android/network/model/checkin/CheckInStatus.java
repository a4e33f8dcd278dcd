/*
 * Serializable wrapper around a nested Status of a checked flag and an int action; getStatus
 * returns null if no Status was filled.
 */
package com.prisatec.android.network.model.checkin;

import java.io.Serializable;

public class CheckInStatus implements Serializable {
    private Status status;

    public Status getStatus() {
        return status;
    }

    public static class Status implements Serializable {
        private boolean checked;
        private int action;

        public boolean isChecked() {
            return checked;
        }

        public int getAction() {
            return action;
        }
    }
}
