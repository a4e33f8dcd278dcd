package com.cloud.im.model.live;

public class RoomInfo {
    public long roomId;
    public String roomName;
}
