/*
 * Pairs a TextureView with the stream it displays, either the local preview (publishing) or a
 * remote stream by id. View-mode and view changes are routed to the ZegoLiveRoom given through
 * setLiveRoom. Until a room is set, no SDK call is made.
 */
package com.prisatec.android.zego;

import android.view.TextureView;

import com.zego.zegoliveroom.ZegoLiveRoom;

public class StreamView {
    public String streamId;
    public boolean publishing;
    public TextureView view;
    private ZegoLiveRoom liveRoom = null;

    public StreamView(TextureView view, boolean publishing, String streamId) {
        this.publishing = publishing;
        this.view = view;
        this.streamId = streamId;
    }

    public void setLiveRoom(ZegoLiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    /**
     * Publishing objects change the preview mode; playing objects change the play mode of their
     * streamId.
     */
    public void setDisplayMode(int mode) {
        if (liveRoom == null) return;
        if (publishing) liveRoom.setPreviewViewMode(mode);
        else liveRoom.setViewMode(mode, streamId);
    }

    /**
     * Each stream is moved onto the other object's view, with preview mode reset to 1. The ids and
     * publishing flags are then exchanged while the TextureViews stay in place, so each object
     * again describes what its view shows. Only this object's liveRoom is used for both sides.
     */
    public void swapStreams(StreamView another) {
        if (another == null || another.view == null) return;

        // Set ZegoSDK view
        if (another.publishing) {
            if (liveRoom != null) {
                liveRoom.setPreviewViewMode(1);
                liveRoom.setPreviewView(view);
            }
        } else {
            if (liveRoom != null) liveRoom.updatePlayView(another.streamId, view);
        }
        if (this.publishing) {
            if (liveRoom != null) {
                liveRoom.setPreviewViewMode(1);
                liveRoom.setPreviewView(another.view);
            }
        } else {
            if (liveRoom != null) liveRoom.updatePlayView(this.streamId, another.view);
        }
        // Swap fields
        String streamId = this.streamId;
        this.streamId = another.streamId;
        another.streamId = streamId;
        boolean publishing = this.publishing;
        this.publishing = another.publishing;
        another.publishing = publishing;
    }
}
