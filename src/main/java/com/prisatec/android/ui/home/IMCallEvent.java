package com.prisatec.android.ui.home;

import com.cloud.im.model.IMMessage;

/**
 * The call request version of IMEventWithTarget: type is the call type, mode the source. Its own
 * class keeps say-hi results (IMEventWithTarget) away from the call handler in HomeActivity.
 */
public class IMCallEvent extends IMEventWithTarget {
    /**
     * This constructor leaves mode at 0.
     */
    public IMCallEvent(long userId, int type, IMMessage targetUser) {
        super(type, userId, targetUser, 0);
    }

    /**
     * Use this constructor when the receiver needs a mode other than 0.
     */
    public IMCallEvent(long userId,int type,IMMessage targetUser,int mode){
        super(type, userId, targetUser, mode);
    }

    /**
     * The string includes userId but leaves out mode.
     */
    @Override
    public String toString() {
        return "IMCallEvent{" +
                "type=" + getType() +
                ", userId=" + getUserId() +
                ", targetUser=" + getTargetUser() +
                '}';
    }
}
