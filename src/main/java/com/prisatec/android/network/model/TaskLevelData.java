/*
 * Serializable level progress: a list of TaskLevelItem levels, the index of the current one, the
 * user's points, an icon URL, and current counters for tasks, report duration, invites and anchor
 * time. The counters share their names with the fields of TaskLevelItem.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskLevelData implements Serializable {
    private ArrayList<TaskLevelItem> levelList;
    /**
     * An index into levelList; nothing here checks it against the list size, so it must be bounded
     * before use in get.
     */
    private int currentLevelIndex;
    private int userPoint;
    private String iconUrl;
    private int points;
    private int finishedTasks;
    private int pendingTasks;
    private int totalTasks;
    private int reportDuration;
    private int inviteCount;
    private int anchorTime;

    public ArrayList<TaskLevelItem> getLevelList() {
        return levelList;
    }

    /**
     * Alias of getLevelList; both return the same list object.
     */
    public ArrayList<TaskLevelItem> getLevels() {
        return levelList;
    }

    public int getCurrentLevelIndex() {
        return currentLevelIndex;
    }

    public int getUserPoint() {
        return userPoint;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getPoints() {
        return points;
    }

    public int getFinishedTasks() {
        return finishedTasks;
    }

    public int getPendingTasks() {
        return pendingTasks;
    }

    public int getTotalTasks() {
        return totalTasks;
    }

    public int getReportDuration() {
        return reportDuration;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public int getAnchorTime() {
        return anchorTime;
    }
}
