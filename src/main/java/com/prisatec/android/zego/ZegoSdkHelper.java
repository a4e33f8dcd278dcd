/*
 * A singleton whose release clears the publisher, player and room callbacks of the live room
 * shared through LiveStreamManager, and turns its camera off. It also replaces the stream view
 * manager's views with an empty list, leaving nothing of the ended call registered there.
 */
package com.prisatec.android.zego;

import com.prisatec.android.zego.manager.StreamViewManager;
import com.prisatec.android.zego.stream.LiveStreamManager;
import com.zego.zegoliveroom.ZegoLiveRoom;

import java.util.ArrayList;

/**
 * Releases what a call left with the live-video SDK: its callbacks, camera and views.
 */
public class ZegoSdkHelper {
    private static final ZegoSdkHelper INSTANCE = new ZegoSdkHelper();

    public static ZegoSdkHelper getInstance() {
        return INSTANCE;
    }

    public void release() {
        ZegoLiveRoom room = LiveStreamManager.getInstance().getLiveRoom();
        room.setZegoLivePublisherCallback(null);
        room.setZegoLivePlayerCallback(null);
        room.setZegoRoomCallback(null);
        room.enableCamera(false);
        StreamViewManager.getInstance().setStreamViews(new ArrayList<>());
    }
}
