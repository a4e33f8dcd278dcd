package com.cloud.im.call;

import android.util.LruCache;

import com.cloud.im.ImClient;
import com.cloud.im.frame.FrameBuilder;
import com.cloud.im.model.live.LiveMessage;

/**
 * Sends voice-room messages; the server echoes each one back to its sender, and an echo seen
 * once is not dispatched again.
 */
public class LiveRoomClient {

    private static final LiveRoomClient INSTANCE = new LiveRoomClient();

    private final LruCache<String, LiveMessage> sent = new LruCache<>(128);

    public static LiveRoomClient getInstance() {
        return INSTANCE;
    }

    public void send(LiveMessage message) {
        ImClient.getInstance().sendFrame(FrameBuilder.buildLiveRoomMessage(message), "live room message");
    }

    public LiveMessage getCachedMessage(String msgId) {
        return sent.get(msgId);
    }

    public boolean isSelfMessage(LiveMessage message) {
        return message.fromUin == ImClient.getInstance().getUid();
    }

    public void handleSentMessage(LiveMessage message) {
        sent.put(message.msgId, message);
    }
}
