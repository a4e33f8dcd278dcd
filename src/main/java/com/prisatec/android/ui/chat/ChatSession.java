package com.prisatec.android.ui.chat;

import com.cloud.im.db.dao.MessageDao;

/**
 * The conversation open on screen (0: none), so that messages of it raise no notification. Its
 * received messages are read: opening it clears its unread count, and those that come while it is
 * open are stored read.
 */
public class ChatSession {

    private static long currentConvId;

    public static void setCurrentConvId(long convId) {
        currentConvId = convId;
        MessageDao.getInstance().markRead(convId);
    }

    public static long getCurrentConvId() {
        return currentConvId;
    }
}
