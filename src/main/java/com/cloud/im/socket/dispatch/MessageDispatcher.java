package com.cloud.im.socket.dispatch;

import com.cloud.im.ImListener;
import com.cloud.im.LiveMsgListener;
import com.cloud.im.model.live.LiveMessage;

/**
 * Hands the voice-room messages of one connection to their listeners.
 */
public interface MessageDispatcher {
    void dispatchMessage(LiveMessage message);

    void setRoomId(long roomId);

    void addListener(LiveMsgListener listener);

    void removeListener(LiveMsgListener listener);

    void addImListener(ImListener listener);

    void removeImListener(ImListener listener);
}
