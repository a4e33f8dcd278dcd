/*
 * Sends a live-permission frame for one room and stream through the shared IM client, once at
 * construction and then repeatedly until cancelled.
 */
package com.cloud.im.timer;

import com.cloud.im.ImClient;
import com.cloud.im.frame.FrameBuilder;

/**
 * The same for a live video, every 5 s.
 */
public class LivePermissionTimer extends RepeatingTimer {

    private final String roomId;
    private final int streamId;

    public LivePermissionTimer(String roomId, int streamId) {
        super(5_000L);
        this.roomId = roomId;
        this.streamId = streamId;
    }

    @Override
    void tick() {
        ImClient.getInstance().sendFrame(FrameBuilder.buildLivePermission(roomId, streamId), "live permission");
    }
}
