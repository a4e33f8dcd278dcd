/*
 * Keeps one live-room SDK object and one beauty-control object for the whole process, behind a
 * singleton. App start runs setup, which passes only userId and userName on to the SDK, and
 * initSdk, which passes only appId, appSign and the callback. After that, loginRoom, logoutRoom
 * and setRoomCallback go straight to the same liveRoom. stopAll ends every stream listed in
 * StreamViewManager before it logs out, and stop releases the SDK.
 */
package com.prisatec.android.zego.stream;

import android.content.Context;

import com.prisatec.android.zego.StreamView;
import com.prisatec.android.zego.manager.LivePlayer;
import com.prisatec.android.zego.manager.LivePublisher;
import com.prisatec.android.zego.manager.StreamViewManager;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;

/**
 * Holds the live-video SDK and the beauty renderer: set-up at app start, room login and logout.
 */
public class LiveStreamManager {
    private static final LiveStreamManager INSTANCE = new LiveStreamManager();
    private final ZegoLiveRoom liveRoom = new ZegoLiveRoom();
    private final com.faceunity.a_2 beautyControl = new com.faceunity.a_2();

    public static LiveStreamManager getInstance() {
        return INSTANCE;
    }

    public void setup(String userId, String userName, String logDir, String subLogDir, long logSize, Context context) {
        ZegoLiveRoom.setUser(userId, userName);
    }

    public void initSdk(Context context, long appId, byte[] appSign, boolean testEnv, IZegoInitSDKCompletionCallback callback) {
        liveRoom.initSDK(appId, appSign, callback);
    }

    public ZegoLiveRoom getLiveRoom() {
        return liveRoom;
    }

    public com.faceunity.a_2 getBeautyControl() {
        return beautyControl;
    }

    public void setFaceTrackingListener(com.faceunity.a_2.f listener) {
        beautyControl.setTrackingListener(listener);
    }

    public void loginRoom(String roomId, int role, IZegoLoginCompletionCallback callback) {
        liveRoom.loginRoom(roomId, role, callback);
    }

    public void logoutRoom() {
        liveRoom.logoutRoom();
    }

    public void setRoomCallback(IZegoRoomCallback callback) {
        liveRoom.setZegoRoomCallback(callback);
    }

    /** Stops every stream the call views hold and leaves the room. */
    public void stopAll() {
        // A publishing view stops the single local publish, and any other view stops playing its
        // own streamId; the room logout comes only after the loop has gone through every view.
        for (StreamView view : StreamViewManager.getInstance().getStreamViews()) {
            if (view.publishing) LivePublisher.getInstance().stopPublishing();
            else LivePlayer.getInstance().stopPlaying(view.streamId);
        }
        logoutRoom();
    }

    /**
     * Releases the SDK through unInitSDK; unlike stopAll, it neither stops streams nor logs out of
     * the room first.
     */
    public void stop() {
        liveRoom.unInitSDK();
    }
}
