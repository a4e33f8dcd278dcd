package com.prisatec.android.ui.audio.floatview;

import com.prisatec.android.network.model.RoomInfo;

/**
 * The voice room the user is in, kept while the room screen is closed and the room floats.
 */
public class FloatViewState {
    private static final FloatViewState INSTANCE = new FloatViewState();
    private RoomInfo room;
    private String roomName;
    private boolean seated;

    public static FloatViewState getInstance() {
        return INSTANCE;
    }

    public boolean isRoomActive() {
        return room != null;
    }

    public RoomInfo getRoom() {
        return room;
    }

    public String getRoomName() {
        return roomName;
    }

    public boolean isSeated() {
        return seated;
    }

    public void setSeated(boolean seated) {
        this.seated = seated;
    }

    public void setRoom(RoomInfo room, String roomName) {
        this.room = room;
        this.roomName = roomName;
    }
}
