package com.cloud.im.model.live;

import java.util.List;

/**
 * An invitation into roomInfo's room for the users of toUinList, wherever they are.
 */
public class InviteEnterRoomData extends RoomJoinExtra {
    public List<Long> toUinList;
}
