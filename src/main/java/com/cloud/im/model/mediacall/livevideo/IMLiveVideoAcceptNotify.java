/*
 * Wraps the server's notice that a live video connect was accepted,
 * PbLiveConnect.S2CLiveConnectAcceptNotify, in an object with plain public fields, which fromProto
 * fills field by field. Instances can pass between Android components as a Parcelable, where
 * writeToParcel and the Parcel constructor must keep one field order. The class also implements
 * Serializable.
 */
package com.cloud.im.model.mediacall.livevideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.cloud.im.proto.PbLiveConnect;

import java.io.Serializable;

public class IMLiveVideoAcceptNotify implements Parcelable, Serializable {

    public long fromUin;//拨打方的id
    public long toUin;//被拨打方的id
    public String commandId;
    public String roomId;//一次视频通话房间号通话的房间号
    public int streamId;

    /**
     * Builds a new instance and copies each of the five proto values into it unchanged; nothing is
     * checked or converted.
     */
    public static IMLiveVideoAcceptNotify fromProto(PbLiveConnect.S2CLiveConnectAcceptNotify pbAcceptNotify) {
        IMLiveVideoAcceptNotify imAcceptNotify = new IMLiveVideoAcceptNotify();
        imAcceptNotify.fromUin = pbAcceptNotify.getFromUin();
        imAcceptNotify.toUin = pbAcceptNotify.getToUin();
        imAcceptNotify.commandId = pbAcceptNotify.getCommandId();
        imAcceptNotify.roomId = pbAcceptNotify.getRoomId();
        imAcceptNotify.streamId = pbAcceptNotify.getStreamId();
        return imAcceptNotify;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two longs, two strings, then an int; the Parcel constructor reads them back in
        // exactly this order, so adding a field means adding it at the same position in both.
        dest.writeLong(this.fromUin);
        dest.writeLong(this.toUin);
        dest.writeString(this.commandId);
        dest.writeString(this.roomId);
        dest.writeInt(this.streamId);
    }

    public IMLiveVideoAcceptNotify() {
    }

    protected IMLiveVideoAcceptNotify(Parcel in) {
        this.fromUin = in.readLong();
        this.toUin = in.readLong();
        this.commandId = in.readString();
        this.roomId = in.readString();
        this.streamId = in.readInt();
    }

    public static final Creator<IMLiveVideoAcceptNotify> CREATOR = new Creator<IMLiveVideoAcceptNotify>() {
        @Override
        public IMLiveVideoAcceptNotify createFromParcel(Parcel source) {
            return new IMLiveVideoAcceptNotify(source);
        }

        @Override
        public IMLiveVideoAcceptNotify[] newArray(int size) {
            return new IMLiveVideoAcceptNotify[size];
        }
    };
}
