/*
 * Converts the server's reply to a live video connect request, PbLiveConnect.S2CLiveConnectRsp,
 * into a result code, a description and the call identifiers. fromProto derives error and desc
 * from the response head and copies the other values as they are. In a Parcel the error enum is
 * written first as its ordinal, or -1 when null, and the Parcel constructor reads everything back
 * in the same order.
 */
package com.cloud.im.model.mediacall.livevideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.cloud.im.util.RspHeadUtil;
import com.cloud.im.model.mediacall.CallResultCode;
import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbLiveConnect;

import java.io.Serializable;

public class IMLiveVideoConnectRsp implements Parcelable, Serializable {

    public CallResultCode error;
    public String desc;
    public long fromUin;//拨打方的id
    public long toUin;//被拨打方的id
    public String commandId;
    public String roomId;//一次视频通话房间号通话的房间号
    public int streamId;

    public static IMLiveVideoConnectRsp fromProto(PbLiveConnect.S2CLiveConnectRsp pbConnectRsp) {
        IMLiveVideoConnectRsp imConnectRsp = new IMLiveVideoConnectRsp();
        PbCommon.RspHead rspHead = pbConnectRsp.getRspHead();
        // A head that RspHeadUtil.isValid does not accept yields CallResultCode.UNKNOWN and an
        // empty desc instead of values taken from the head.
        if (RspHeadUtil.isValid(rspHead)) {
            imConnectRsp.error = CallResultCode.fromCode(rspHead.getCode());
            imConnectRsp.desc = rspHead.getDesc();
        } else {
            imConnectRsp.error = CallResultCode.UNKNOWN;
            imConnectRsp.desc = "";
        }
        imConnectRsp.fromUin = pbConnectRsp.getFromUin();
        imConnectRsp.toUin = pbConnectRsp.getToUin();
        imConnectRsp.commandId = pbConnectRsp.getCommandId();
        imConnectRsp.roomId = pbConnectRsp.getRoomId();
        imConnectRsp.streamId = pbConnectRsp.getStreamId();
        return imConnectRsp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum travels as its ordinal with -1 for null, so a null error writes -1 and an error
        // with ordinal 0 writes 0.
        dest.writeInt(this.error == null ? -1 : this.error.ordinal());
        dest.writeString(this.desc);
        dest.writeLong(this.fromUin);
        dest.writeLong(this.toUin);
        dest.writeString(this.commandId);
        dest.writeString(this.roomId);
        dest.writeInt(this.streamId);
    }

    public IMLiveVideoConnectRsp() {
    }

    protected IMLiveVideoConnectRsp(Parcel in) {
        int tmpError = in.readInt();
        // Reverses the encoding: -1 gives null, and 0 gives values()[0]; this read must come first
        // because error was written first.
        this.error = tmpError == -1 ? null : CallResultCode.values()[tmpError];
        this.desc = in.readString();
        this.fromUin = in.readLong();
        this.toUin = in.readLong();
        this.commandId = in.readString();
        this.roomId = in.readString();
        this.streamId = in.readInt();
    }

    public static final Creator<IMLiveVideoConnectRsp> CREATOR = new Creator<IMLiveVideoConnectRsp>() {
        @Override
        public IMLiveVideoConnectRsp createFromParcel(Parcel source) {
            return new IMLiveVideoConnectRsp(source);
        }

        @Override
        public IMLiveVideoConnectRsp[] newArray(int size) {
            return new IMLiveVideoConnectRsp[size];
        }
    };
}
