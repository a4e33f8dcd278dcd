package com.cloud.im.model.message;

/**
 * A server command telling the client to preload a user's call video.
 */
public class RecallData {
    public long userId;
    public String videoUrl;
}
