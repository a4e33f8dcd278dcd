package com.prisatec.android.ui.event;

import com.cloud.im.model.IMMessage;

/**
 * Posted when a list row's greeting went out: the row position, the greeted user and the chat
 * target.
 */
public class ChatEvent {
    private final int position;
    private final long userId;
    private final IMMessage message;

    public ChatEvent(int position, long userId, IMMessage message) {
        this.position = position;
        this.userId = userId;
        this.message = message;
    }

    public int getPosition() {
        return position;
    }

    public long getUserId() {
        return userId;
    }

    public IMMessage getMessage() {
        return message;
    }

    public IMMessage getImModel() {
        return message;
    }
}
