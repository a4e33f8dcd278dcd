package com.cloud.im.parser;

import com.cloud.im.model.push.PushMessage;

/**
 * Reads the content of a data push.
 */
public class PushParser {

    /**
     * Null when the content is not a push payload.
     */
    public static PushMessage parse(String content) {
        try {
            return MessageParser.GSON.fromJson(content, PushMessage.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
