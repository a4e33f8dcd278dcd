/*
 * Listener that is handed one live-room message per call.
 */
package com.cloud.im;

import com.cloud.im.model.live.LiveMessage;

public interface LiveMsgListener {
    void onLiveMsgReceived(LiveMessage message);
}
