package com.cloud.im.model.push;

import java.util.List;

/**
 * A push payload: a header (its id is reported back) and the notifications to show.
 */
public class PushMessage {
    public Header header;
    public List<PushContent> contents;

    public static class Header {
        public String id;
    }
}
