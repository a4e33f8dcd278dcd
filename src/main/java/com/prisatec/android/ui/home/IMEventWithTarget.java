/*
 * Immutable carrier for an IM event: an int type, a user id, the IMMessage it concerns and an int
 * mode, all fixed at construction and exposed through getters only.
 */
package com.prisatec.android.ui.home;

import com.cloud.im.model.IMMessage;

public class IMEventWithTarget {
    private int type;
    private long userId;
    private IMMessage targetUser;
    private int mode;
    public IMEventWithTarget(int type, long userId, IMMessage targetUser,int mode) {
        this.type = type;
        this.userId = userId;
        this.targetUser = targetUser;
        this.mode = mode;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public IMMessage getTargetUser() {
        return targetUser;
    }

    public int getMode() {
        return mode;
    }
}
