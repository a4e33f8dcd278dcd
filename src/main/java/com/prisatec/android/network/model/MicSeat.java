/*
 * Describes one seat: ids, status values, a long time value, the seated user and a speaking flag.
 * Only the emoji URL can be changed after filling.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class MicSeat implements Serializable {
    private int seatId;
    private int seatIndex;
    private int status;
    private int micState;
    private long leftTime;
    /**
     * userId and user are separate fields, so getUserId and getUser().getUserId() are read
     * independently, and user is null if never filled.
     */
    private long userId;
    private MicUser user;
    private boolean speaking;
    private String emojiUrl;

    public int getSeatId() {
        return seatId;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public int getStatus() {
        return status;
    }

    public int getMicState() {
        return micState;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public long getUserId() {
        return userId;
    }

    public MicUser getUser() {
        return user;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public String getEmojiUrl() {
        return emojiUrl;
    }

    public void setEmojiUrl(String emojiUrl) {
        this.emojiUrl = emojiUrl;
    }
}
