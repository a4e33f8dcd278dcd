/*
 * Mutable holder for one stream id, which stays null until it is set.
 */
package com.prisatec.android.zego.model;

public class StreamHolder {
    private String streamId;

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }
}
