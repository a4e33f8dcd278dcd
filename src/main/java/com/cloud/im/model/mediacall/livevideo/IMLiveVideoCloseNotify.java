/*
 * Holds a live video close notification, copied from PbLiveConnect.C2SLiveConnectCloseNotify by
 * fromProto into plain public fields. It can be sent between Android components as a Parcelable,
 * with writeToParcel and the Parcel constructor sharing one field order. It can also be written
 * with Java serialization.
 */
package com.cloud.im.model.mediacall.livevideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.cloud.im.proto.PbLiveConnect;

import java.io.Serializable;

public class IMLiveVideoCloseNotify implements Parcelable, Serializable {

    public long fromUin;//拨打方的id
    public long toUin;//被拨打方的id
    public String commandId;
    public String roomId;
    public int streamId;

    /**
     * Copies the five proto values into a new instance unchanged; no field is checked or
     * converted.
     */
    public static IMLiveVideoCloseNotify fromProto(PbLiveConnect.C2SLiveConnectCloseNotify pbCloseNotify) {
        IMLiveVideoCloseNotify imCloseNotify = new IMLiveVideoCloseNotify();
        imCloseNotify.fromUin = pbCloseNotify.getFromUin();
        imCloseNotify.toUin = pbCloseNotify.getToUin();
        imCloseNotify.commandId = pbCloseNotify.getCommandId();
        imCloseNotify.roomId = pbCloseNotify.getRoomId();
        imCloseNotify.streamId = pbCloseNotify.getStreamId();
        return imCloseNotify;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two longs, two strings and an int in this order; the Parcel constructor depends
        // on this exact sequence.
        dest.writeLong(this.fromUin);
        dest.writeLong(this.toUin);
        dest.writeString(this.commandId);
        dest.writeString(this.roomId);
        dest.writeInt(this.streamId);
    }

    public IMLiveVideoCloseNotify() {
    }

    protected IMLiveVideoCloseNotify(Parcel in) {
        // Each read mirrors the matching write above; a missing or swapped read shifts all later
        // fields.
        this.fromUin = in.readLong();
        this.toUin = in.readLong();
        this.commandId = in.readString();
        this.roomId = in.readString();
        this.streamId = in.readInt();
    }

    public static final Creator<IMLiveVideoCloseNotify> CREATOR = new Creator<IMLiveVideoCloseNotify>() {
        @Override
        public IMLiveVideoCloseNotify createFromParcel(Parcel source) {
            return new IMLiveVideoCloseNotify(source);
        }

        @Override
        public IMLiveVideoCloseNotify[] newArray(int size) {
            return new IMLiveVideoCloseNotify[size];
        }
    };
}
