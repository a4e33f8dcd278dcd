package com.cloud.im.timer;

import com.cloud.im.ImClient;
import com.cloud.im.frame.FrameBuilder;

/**
 * Tells the server every 10 s that this anchor's stream is still live.
 */
public class LiveHeartbeatTimer extends RepeatingTimer {

    private final int streamId;

    public LiveHeartbeatTimer(int streamId) {
        super(10_000L);
        this.streamId = streamId;
    }

    @Override
    void tick() {
        ImClient.getInstance().sendFrame(FrameBuilder.buildLiveHeartbeat(streamId), "live heartbeat");
    }
}
