package com.cloud.im.model.live;

/**
 * A notice about a room that reaches users whatever room they are in.
 */
public class RoomJoinExtra extends LiveExtensionData {
    public RoomInfo roomInfo;
}
