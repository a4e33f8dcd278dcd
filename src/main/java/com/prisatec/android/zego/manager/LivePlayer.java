/*
 * A singleton that forwards playback to the live room shared through LiveStreamManager: it sets
 * the player callback, starts a stream by id into a TextureView, and stops it by the same id.
 */
package com.prisatec.android.zego.manager;

import android.view.TextureView;

import com.prisatec.android.zego.stream.LiveStreamManager;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;

/**
 * Playing of other users' streams by stream id.
 */
public class LivePlayer {
    private static final LivePlayer INSTANCE = new LivePlayer();

    public static LivePlayer getInstance() {
        return INSTANCE;
    }

    public void setPlayerCallback(IZegoLivePlayerCallback callback) {
        LiveStreamManager.getInstance().getLiveRoom().setZegoLivePlayerCallback(callback);
    }

    public boolean startPlaying(String streamId, TextureView view) {
        // Returns the SDK's answer to the start request. The same stream id must be passed later
        // to stopPlaying.
        return LiveStreamManager.getInstance().getLiveRoom().startPlayingStream(streamId, view);
    }

    public void stopPlaying(String streamId) {
        LiveStreamManager.getInstance().getLiveRoom().stopPlayingStream(streamId);
    }
}
