/*
 * A singleton over the shared live room for the user's own stream: it sets the publisher callback,
 * shows the camera preview in a TextureView, then publishes under a stream id and stops. The id
 * kept from publishStream or setStreamId appears only in the stop log line; stopPublishing itself
 * passes no id.
 */
package com.prisatec.android.zego.manager;

import android.view.TextureView;

import com.prisatec.android.zego.log.ZegoLogger;
import com.prisatec.android.zego.stream.LiveStreamManager;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;

/**
 * Camera preview and publishing of the user's own stream.
 */
public class LivePublisher {
    private static final LivePublisher INSTANCE = new LivePublisher();
    private String streamId;

    public static LivePublisher getInstance() {
        return INSTANCE;
    }

    private ZegoLiveRoom room() {
        return LiveStreamManager.getInstance().getLiveRoom();
    }

    public void setPublisherCallback(IZegoLivePublisherCallback callback) {
        room().setZegoLivePublisherCallback(callback);
    }

    public void startPreview(TextureView view) {
        // The preview view is set before startPreview, so the camera has a surface to draw on.
        room().setPreviewView(view);
        room().startPreview();
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public boolean publishStream(String streamId, String title, int flag) {
        this.streamId = streamId;
        return room().startPublishing(streamId, title, flag);
    }

    public void stopPublishing() {
        ZegoLogger.getInstance().log(LivePublisher.class, "stop publishing %s", streamId);
        room().stopPublishing();
    }
}
