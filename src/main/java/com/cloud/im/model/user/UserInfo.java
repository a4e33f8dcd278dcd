package com.cloud.im.model.user;

/**
 * An anchor's bonus task with one user (uid): answer messageLimit messages, send imageLimit
 * images and voiceLimit voice notes within timeLimit ms. state: 0 none, 1 running, 2 failed,
 * 3 done; lastState is the state before the latest update.
 */
public class UserInfo {
    public long uid;
    public int responseCount;
    public int imageCount;
    public int voiceCount;
    public int state;
    public int lastState;
    public long startTime;
    public boolean reported;
    public int timeLimit;
    public int imageLimit;
    public int voiceLimit;
    public int messageLimit;

    public UserInfo(long uid) {
        this.uid = uid;
    }

    /**
     * Applies the server's view of the task (bonusCount > 0: a task is open for this user).
     * Returns true when the task state changed or forceSend asks for it to be shown.
     */
    public boolean update(boolean forceSend, int bonusCount, int timeLimit) {
        lastState = state;
        if (bonusCount > 0 && (state == 0 || state == 2 && forceSend)) {
            state = 1;
            startTime = System.currentTimeMillis();
            responseCount = imageCount = voiceCount = 0;
            reported = false;
        } else if (state == 1 && isExpired(timeLimit)) {
            state = 2;
        }
        return forceSend || state != lastState;
    }

    public void setLimits(int timeLimit, int imageLimit, int voiceLimit, int messageLimit) {
        this.timeLimit = timeLimit;
        this.imageLimit = imageLimit;
        this.voiceLimit = voiceLimit;
        this.messageLimit = messageLimit;
    }

    public long getRemainingTime(int timeLimit) {
        return Math.max(0, startTime + timeLimit - System.currentTimeMillis());
    }

    public boolean isExpired(int timeLimit) {
        return state == 1 && System.currentTimeMillis() >= startTime + timeLimit;
    }

    /**
     * A running task whose three counts reached their limits is done (state 3).
     */
    public boolean checkCompleted(int imageLimit, int voiceLimit, int messageLimit) {
        if (state == 1 && imageCount >= imageLimit && voiceCount >= voiceLimit && responseCount >= messageLimit) {
            lastState = state;
            state = 3;
            return true;
        }
        return false;
    }

    public boolean needsReport() {
        return !reported && (state == 2 || state == 3);
    }
}
