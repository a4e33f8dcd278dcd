/*
 * Serializable task list with an unclaimed count; the nested Task holds one entry's id, text,
 * reward and status.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RewardTaskData implements Serializable {
    /**
     * getTasks returns this list itself rather than a copy, so edits to it change this object; it
     * is null when never filled.
     */
    private ArrayList<Task> tasks;
    private int unclaimedCount;

    public ArrayList<Task> getTasks() {
        return tasks;
    }

    public int getUnclaimedCount() {
        return unclaimedCount;
    }

    public static class Task implements Serializable {
        private int id;
        private String content;
        private int reward;
        private int status;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getReward() {
            return reward;
        }

        public int getStatus() {
            return status;
        }
    }
}
