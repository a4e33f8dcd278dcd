/*
 * Serializable result of preparing a stream: string room, stream and matched ids, a video URL,
 * pricing in gems and coins with a pay type, and four availability and payment flags. Every field
 * is private and has only a getter, so values stay at Java defaults (null, 0, false) unless filled
 * by reflection or deserialization.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class StreamPrepareResult implements Serializable {
    /**
     * roomId is a String here, while RoomInfo keeps its room id as a long.
     */
    private String roomId;
    private String streamId;
    private String matchedUid;
    private int userType;
    private String videoUrl;
    private int payType;
    private int gemsPrice;
    private int coinsPrice;
    private boolean callAvailable;
    private boolean liveAvailable;
    private boolean chargeable;
    private boolean paid;

    public String getRoomId() {
        return roomId;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getMatchedUid() {
        return matchedUid;
    }

    public int getUserType() {
        return userType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getPayType() {
        return payType;
    }

    public int getGemsPrice() {
        return gemsPrice;
    }

    public int getCoinsPrice() {
        return coinsPrice;
    }

    public boolean isCallAvailable() {
        return callAvailable;
    }

    public boolean isLiveAvailable() {
        return liveAvailable;
    }

    public boolean isChargeable() {
        return chargeable;
    }

    public boolean isPaid() {
        return paid;
    }
}
