/*
 * Holds a live video cancel notification, PbLiveConnect.S2CLiveConnectCancelNty, as plain public
 * fields filled by fromProto. It crosses Android component boundaries as a Parcelable, so
 * writeToParcel and the Parcel constructor share one field order. It also implements Serializable.
 */
package com.cloud.im.model.mediacall.livevideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.cloud.im.proto.PbLiveConnect;

import java.io.Serializable;

public class IMLiveVideoCancelNotify implements Parcelable, Serializable {

    public long fromUin;//拨打方的id
    public long toUin;//被拨打方的id
    public String commandId;
    public String roomId;
    public int streamId;

    /**
     * Copies fromUin, toUin, commandId, roomId and streamId from the proto one to one, with no
     * validation.
     */
    public static IMLiveVideoCancelNotify fromProto(PbLiveConnect.S2CLiveConnectCancelNty pbCancelNty) {
        IMLiveVideoCancelNotify imCancelNotify = new IMLiveVideoCancelNotify();
        imCancelNotify.fromUin = pbCancelNty.getFromUin();
        imCancelNotify.toUin = pbCancelNty.getToUin();
        imCancelNotify.commandId = pbCancelNty.getCommandId();
        imCancelNotify.roomId = pbCancelNty.getRoomId();
        imCancelNotify.streamId = pbCancelNty.getStreamId();
        return imCancelNotify;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is fromUin, toUin, commandId, roomId, streamId, and the Parcel
        // constructor must mirror it.
        dest.writeLong(this.fromUin);
        dest.writeLong(this.toUin);
        dest.writeString(this.commandId);
        dest.writeString(this.roomId);
        dest.writeInt(this.streamId);
    }

    public IMLiveVideoCancelNotify() {
    }

    /**
     * Reads in the order writeToParcel wrote; if a read were skipped or reordered, every later
     * value would come from the wrong bytes.
     */
    protected IMLiveVideoCancelNotify(Parcel in) {
        this.fromUin = in.readLong();
        this.toUin = in.readLong();
        this.commandId = in.readString();
        this.roomId = in.readString();
        this.streamId = in.readInt();
    }

    public static final Creator<IMLiveVideoCancelNotify> CREATOR = new Creator<IMLiveVideoCancelNotify>() {
        @Override
        public IMLiveVideoCancelNotify createFromParcel(Parcel source) {
            return new IMLiveVideoCancelNotify(source);
        }

        @Override
        public IMLiveVideoCancelNotify[] newArray(int size) {
            return new IMLiveVideoCancelNotify[size];
        }
    };
}
