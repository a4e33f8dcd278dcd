/*
 * Serializable definition of one level: its number, target values for report duration, invites,
 * anchor time and anchor count, and required counts of finished, pending and total tasks. All
 * eight fields are int and read-only through getters.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class TaskLevelItem implements Serializable {
    private int level;
    private int reportDuration;
    private int inviteCount;
    private int anchorTime;
    /**
     * anchorCount has no counter of the same name in TaskLevelData, unlike reportDuration,
     * inviteCount and anchorTime.
     */
    private int anchorCount;
    private int requiredFinishedTasks;
    private int requiredPendingTasks;
    private int requiredTotalTasks;

    public int getLevel() {
        return level;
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

    public int getAnchorCount() {
        return anchorCount;
    }

    public int getRequiredFinishedTasks() {
        return requiredFinishedTasks;
    }

    public int getRequiredPendingTasks() {
        return requiredPendingTasks;
    }

    public int getRequiredTotalTasks() {
        return requiredTotalTasks;
    }
}
