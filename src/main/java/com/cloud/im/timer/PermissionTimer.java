package com.cloud.im.timer;

import com.cloud.im.ImClient;
import com.cloud.im.call.MediaCallManager;
import com.cloud.im.frame.FrameBuilder;
import com.cloud.im.model.mediacall.MediaCallType;

/**
 * While this user's call rings and runs, asks the server every 5 s whether it may go on; the
 * replies reach the call listeners' onPermission.
 */
public class PermissionTimer extends RepeatingTimer {

    private final String requestId;
    private final MediaCallType type;

    public PermissionTimer(String requestId, MediaCallType type) {
        super(5_000L);
        this.requestId = requestId;
        this.type = type;
    }

    @Override
    void tick() {
        ImClient.getInstance().sendFrame(FrameBuilder.buildMediaCallPermission(requestId, type,
                MediaCallManager.getInstance().getCallTime()), "permission");
    }
}
