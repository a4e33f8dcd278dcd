package com.cloud.im.model.live;

public class InviteEnterSeatData extends InviteEnterRoomData {
    public int seatId;
}
