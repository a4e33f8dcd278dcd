/*
 * Turns the server's reply to a live video cancel request, PbLiveConnect.S2CLiveConnectCancelRsp,
 * into an object holding a result code, a description and the call identifiers. fromProto reads
 * the response head first to set error and desc, then copies the identifiers. For Parcel transport
 * the error enum is written as its ordinal, with -1 standing for null, and the Parcel constructor
 * reverses this in the same field order.
 */
package com.cloud.im.model.mediacall.livevideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.cloud.im.util.RspHeadUtil;
import com.cloud.im.model.mediacall.CallResultCode;
import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbLiveConnect;

import java.io.Serializable;

public class IMLiveVideoCancelRsp implements Parcelable, Serializable {

    public CallResultCode error;
    public String desc;
    public long fromUin;//拨打方的id
    public long toUin;//被拨打方的id
    public String commandId;
    public String roomId;
    public int streamId;

    public static IMLiveVideoCancelRsp fromProto(PbLiveConnect.S2CLiveConnectCancelRsp pbCancelRsp) {
        IMLiveVideoCancelRsp imCancelRsp = new IMLiveVideoCancelRsp();
        PbCommon.RspHead rspHead = pbCancelRsp.getRspHead();
        // If RspHeadUtil.isValid rejects the head, error falls back to CallResultCode.UNKNOWN and
        // desc to an empty string, so fromProto never leaves either null.
        if (RspHeadUtil.isValid(rspHead)) {
            imCancelRsp.error = CallResultCode.fromCode(rspHead.getCode());
            imCancelRsp.desc = rspHead.getDesc();
        } else {
            imCancelRsp.error = CallResultCode.UNKNOWN;
            imCancelRsp.desc = "";
        }
        imCancelRsp.fromUin = pbCancelRsp.getFromUin();
        imCancelRsp.toUin = pbCancelRsp.getToUin();
        imCancelRsp.commandId = pbCancelRsp.getCommandId();
        imCancelRsp.roomId = pbCancelRsp.getRoomId();
        imCancelRsp.streamId = pbCancelRsp.getStreamId();
        return imCancelRsp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum travels as its ordinal, and -1 marks null: a null error writes -1, while an
        // error whose ordinal is 3 writes 3.
        dest.writeInt(this.error == null ? -1 : this.error.ordinal());
        dest.writeString(this.desc);
        dest.writeLong(this.fromUin);
        dest.writeLong(this.toUin);
        dest.writeString(this.commandId);
        dest.writeString(this.roomId);
        dest.writeInt(this.streamId);
    }

    public IMLiveVideoCancelRsp() {
    }

    protected IMLiveVideoCancelRsp(Parcel in) {
        int tmpError = in.readInt();
        // Maps the ordinal back through values(), so -1 becomes null and 3 becomes values()[3];
        // this must be the first read because error is the first value written.
        this.error = tmpError == -1 ? null : CallResultCode.values()[tmpError];
        this.desc = in.readString();
        this.fromUin = in.readLong();
        this.toUin = in.readLong();
        this.commandId = in.readString();
        this.roomId = in.readString();
        this.streamId = in.readInt();
    }

    public static final Creator<IMLiveVideoCancelRsp> CREATOR = new Creator<IMLiveVideoCancelRsp>() {
        @Override
        public IMLiveVideoCancelRsp createFromParcel(Parcel source) {
            return new IMLiveVideoCancelRsp(source);
        }

        @Override
        public IMLiveVideoCancelRsp[] newArray(int size) {
            return new IMLiveVideoCancelRsp[size];
        }
    };
}
