/*
 * Value object that reports a like or unlike of a user at a list position, with two extra boolean
 * flags that stay false when the shorter constructors are used.
 */
package com.prisatec.android.ui.home;

public class LikeEvent {
    private int position;
    private boolean isLike;
    private long userId;
    private boolean flag;
    private boolean flagExtra;

    /**
     * Leaves flag and flagExtra at false.
     */
    public LikeEvent(int position, boolean isLike, long userId) {
        this.position = position;
        this.isLike = isLike;
        this.userId = userId;
    }

    public LikeEvent(int position, boolean isLike, long userId, boolean flag) {
        this.position = position;
        this.isLike = isLike;
        this.userId = userId;
        this.flag = flag;
    }

    public LikeEvent(int position, boolean isLike, long userId, boolean flag, boolean flagExtra) {
        this.position = position;
        this.isLike = isLike;
        this.userId = userId;
        this.flag = flag;
        this.flagExtra = flagExtra;
    }

    public int getPosition() {
        return position;
    }

    public boolean isLike() {
        return isLike;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Only position, isLike and userId appear in the string; neither flag is printed.
     */
    @Override
    public String toString() {
        return "LikeEvent{" +
                "position=" + position +
                ", isLike=" + isLike +
                ", userId=" + userId +
                '}';
    }
}
