/*
 * Serializable room summary: a numeric room id, name, topic, owner id and avatar, and a leftTime
 * value, all read-only.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class RoomInfo implements Serializable {
    private long roomId;
    private String roomName;
    private String topic;
    private long ownerId;
    private String ownerAvatar;
    /**
     * A long with no unit fixed by this class; it is only stored and returned.
     */
    private long leftTime;

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getTopic() {
        return topic;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public long getLeftTime() {
        return leftTime;
    }
}
