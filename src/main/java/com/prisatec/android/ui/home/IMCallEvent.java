package com.prisatec.android.ui.home;

import com.cloud.im.model.IMMessage;

public class IMCallEvent {
    private int type;
    private long userId;
    private IMMessage targetUser;
    private int mode;
    /**
     * This constructor leaves mode at 0.
     */
    public IMCallEvent(long userId, int type, IMMessage targetUser) {
        this.type = type;
        this.userId = userId;
        this.targetUser = targetUser;
    }

    /**
     * Use this constructor when the receiver needs a mode other than 0.
     */
    public IMCallEvent(long userId,int type,IMMessage targetUser,int mode){
        this.type = type;
        this.userId = userId;
        this.targetUser = targetUser;
        this.mode =mode;
    }

    public int getMode() {
        return mode;
    }

    public int getType() {
        return type;
    }

    public IMMessage getTargetUser() {
        return targetUser;
    }

    /**
     * The string includes userId, which has no getter, but leaves out mode.
     */
    @Override
    public String toString() {
        return "IMCallEvent{" +
                "type=" + type +
                ", userId=" + userId +
                ", targetUser=" + targetUser +
                '}';
    }
}
