package com.cloud.im.parser;

import com.cloud.im.model.notify.NotifyContent;

/**
 * Reads a notice payload (the content of an IM notice push).
 */
public class NotifyParser {

    /**
     * Null when the content is not a notice payload.
     */
    public static NotifyContent parse(String content) {
        try {
            return MessageParser.GSON.fromJson(content, NotifyContent.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
