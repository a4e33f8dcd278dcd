// Stand-in for the ZEGO LiveRoom SDK (live video host, not rebuilt). It keeps the room, the
// published stream and the played streams, and reports on the main looper what the SDK reports:
// init, login, publish, play and CDN-target results, all successful. No media is sent.
package com.zego.zegoliveroom;

import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.IZegoUpdatePublishTargetCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ZegoLiveRoom {
    private static String userId;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoLivePublisherCallback publisherCallback;
    private IZegoLivePlayerCallback playerCallback;
    private String roomId;
    private String publishingStreamId;
    private final Set<String> playing = new HashSet<>();
    private boolean cameraOn;

    public static boolean setUser(String id, String name) {
        userId = id;
        return true;
    }

    /**
     * Unlike the SDK, appId and appSign are not checked here: init reports -1 only when setUser
     * was not called first, and the result is posted to the main looper.
     */
    public boolean initSDK(long appId, byte[] appSign, IZegoInitSDKCompletionCallback callback) {
        main.post(() -> callback.onInitSDK(userId == null ? -1 : 0));
        return true;
    }

    public boolean unInitSDK() {
        logoutRoom();
        return true;
    }

    public boolean loginRoom(String roomId, int role, IZegoLoginCompletionCallback callback) {
        this.roomId = roomId;
        // Unlike the SDK, login here always reports an empty stream list, so streams already in
        // the room are never announced.
        main.post(() -> callback.onLoginCompletion(roomId == null ? -1 : 0, new ZegoStreamInfo[0]));
        return roomId != null;
    }

    public boolean logoutRoom() {
        stopPublishing();
        playing.clear();
        roomId = null;
        return true;
    }

    /**
     * The room callback is dropped here, so kick-out, disconnect and stream-update events never
     * arrive, unlike the SDK.
     */
    public void setZegoRoomCallback(IZegoRoomCallback callback) {
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    public boolean setPreviewView(Object view) {
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        return true;
    }

    public boolean startPreview() {
        return cameraOn;
    }

    public boolean startPublishing(String streamId, String title, int flag) {
        if (roomId == null) return false;
        publishingStreamId = streamId;
        IZegoLivePublisherCallback callback = publisherCallback;
        main.post(() -> {
            if (callback != null && streamId.equals(publishingStreamId)) {
                callback.onPublishStateUpdate(0, streamId, new HashMap<>());
            }
        });
        return true;
    }

    public boolean stopPublishing() {
        publishingStreamId = null;
        return true;
    }

    public boolean addPublishTarget(String url, String streamId, IZegoUpdatePublishTargetCallback callback) {
        main.post(() -> callback.onUpdatePublishTargetState(0, streamId));
        return true;
    }

    public boolean startPlayingStream(String streamId, Object view) {
        if (roomId == null) return false;
        playing.add(streamId);
        IZegoLivePlayerCallback callback = playerCallback;
        main.post(() -> {
            if (callback != null && playing.contains(streamId)) callback.onPlayStateUpdate(0, streamId);
        });
        return true;
    }

    public boolean stopPlayingStream(String streamId) {
        return playing.remove(streamId);
    }

    public boolean updatePlayView(String streamId, Object view) {
        return playing.contains(streamId);
    }

    public boolean setViewMode(int mode, String streamId) {
        return playing.contains(streamId);
    }

    public boolean enableCamera(boolean enable) {
        cameraOn = enable;
        return true;
    }

    public boolean enableMic(boolean enable) {
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        return true;
    }
}
