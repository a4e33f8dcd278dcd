package com.prisatec.android.util;

import java.util.UUID;

/**
 * One id per app run, sent with each call request so that the server can group them.
 */
public class CallSession {

    private static final CallSession INSTANCE = new CallSession();

    private final String sessionId = UUID.randomUUID().toString();

    public static CallSession getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return sessionId;
    }
}
