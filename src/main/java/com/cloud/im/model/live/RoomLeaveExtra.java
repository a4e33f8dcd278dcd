package com.cloud.im.model.live;

public class RoomLeaveExtra extends LiveExtensionData {
    public RoomInfo roomInfo;
}
