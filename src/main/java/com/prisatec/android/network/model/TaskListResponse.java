/*
 * Serializable task list whose nested Task holds an id, a text, a reward and a status; it has the
 * same shape as RewardTaskData.Task, but its id getter is getTaskId and it has no unclaimed count.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskListResponse implements Serializable {
    /**
     * getTasks returns this list itself; it is null if never filled.
     */
    private ArrayList<Task> tasks;

    public ArrayList<Task> getTasks() {
        return tasks;
    }

    public static class Task implements Serializable {
        private int taskId;
        private String content;
        private int reward;
        private int status;

        public int getTaskId() {
            return taskId;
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
