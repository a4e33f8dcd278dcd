/*
 * Immutable carrier of an event type, a user id and the target IMMessage; it has the same fields
 * as IMEventWithTarget except mode, and the two classes are unrelated by inheritance.
 */
package com.prisatec.android.ui.home;

import com.cloud.im.model.IMMessage;

public class IMTargetEvent {
    private int type;
    private long userId;
    private IMMessage targetUser;

    public IMTargetEvent(int type, long userId, IMMessage targetUser) {
        this.type = type;
        this.userId = userId;
        this.targetUser = targetUser;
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
}
