package com.prisatec.android.network.model;

import java.io.Serializable;

public class RoomInfo implements Serializable {
    private long roomId;

    public long getRoomId() {
        return roomId;
    }
}
