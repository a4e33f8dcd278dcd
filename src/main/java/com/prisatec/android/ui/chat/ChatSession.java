package com.prisatec.android.ui.chat;

/**
 * The conversation open on screen (0: none), so that messages of it raise no notification.
 */
public class ChatSession {

    private static long currentConvId;

    public static void setCurrentConvId(long convId) {
        currentConvId = convId;
    }

    public static long getCurrentConvId() {
        return currentConvId;
    }
}
