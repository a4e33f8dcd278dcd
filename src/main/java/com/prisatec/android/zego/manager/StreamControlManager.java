/*
 * A singleton that passes camera, microphone, speaker and view-mode switches straight to the live
 * room shared through LiveStreamManager, fetching the room again on every call.
 */
package com.prisatec.android.zego.manager;

import com.prisatec.android.zego.stream.LiveStreamManager;
import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * Camera, microphone and speaker switches, and the view mode of a played stream.
 */
public class StreamControlManager {
    private static final StreamControlManager INSTANCE = new StreamControlManager();

    public static StreamControlManager getInstance() {
        return INSTANCE;
    }

    private ZegoLiveRoom room() {
        return LiveStreamManager.getInstance().getLiveRoom();
    }

    public void enableCamera(boolean enable) {
        room().enableCamera(enable);
    }

    public void enableMicrophone(boolean enable) {
        room().enableMic(enable);
    }

    public void setAudioEnabled(boolean enable) {
        // Makes the same call as enableMicrophone: both toggle the room's microphone, so either
        // name turns it on or off.
        room().enableMic(enable);
    }

    public void enableSpeaker(boolean enable) {
        room().enableSpeaker(enable);
    }

    public void setViewMode(int mode, String streamId) {
        // The mode applies only to the played stream named by streamId.
        room().setViewMode(mode, streamId);
    }
}
