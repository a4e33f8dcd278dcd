/*
 * Wraps the server's reply to a live video close request, PbLiveConnect.S2CLiveConnectCloseRsp, as
 * a result code, a description and the call identifiers. fromProto decides error and desc from the
 * response head, then copies the remaining values. In a Parcel the error enum is stored as its
 * ordinal, or -1 when null, and the Parcel constructor decodes it first, before the other fields.
 */
package com.cloud.im.model.mediacall.livevideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.cloud.im.util.RspHeadUtil;
import com.cloud.im.model.mediacall.CallResultCode;
import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbLiveConnect;

import java.io.Serializable;

public class IMLiveVideoCloseRsp implements Parcelable, Serializable {

    public CallResultCode error;
    public String desc;
    public long fromUin;//拨打方的id
    public long toUin;//被拨打方的id
    public String commandId;
    public String roomId;//一次视频通话房间号通话的房间号
    public int streamId;

    public static IMLiveVideoCloseRsp fromProto(PbLiveConnect.S2CLiveConnectCloseRsp pbCloseRsp) {
        IMLiveVideoCloseRsp imCloseRsp = new IMLiveVideoCloseRsp();
        PbCommon.RspHead rspHead = pbCloseRsp.getRspHead();
        // A head that RspHeadUtil.isValid rejects yields CallResultCode.UNKNOWN with an empty
        // desc, so callers can read error and desc without a null check after fromProto.
        if (RspHeadUtil.isValid(rspHead)) {
            imCloseRsp.error = CallResultCode.fromCode(rspHead.getCode());
            imCloseRsp.desc = rspHead.getDesc();
        } else {
            imCloseRsp.error = CallResultCode.UNKNOWN;
            imCloseRsp.desc = "";
        }
        imCloseRsp.fromUin = pbCloseRsp.getFromUin();
        imCloseRsp.toUin = pbCloseRsp.getToUin();
        imCloseRsp.commandId = pbCloseRsp.getCommandId();
        imCloseRsp.roomId = pbCloseRsp.getRoomId();
        imCloseRsp.streamId = pbCloseRsp.getStreamId();
        return imCloseRsp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the enum as its ordinal and uses -1 for null: a null error writes -1, and an
        // error with ordinal 2 writes 2.
        dest.writeInt(this.error == null ? -1 : this.error.ordinal());
        dest.writeString(this.desc);
        dest.writeLong(this.fromUin);
        dest.writeLong(this.toUin);
        dest.writeString(this.commandId);
        dest.writeString(this.roomId);
        dest.writeInt(this.streamId);
    }

    public IMLiveVideoCloseRsp() {
    }

    protected IMLiveVideoCloseRsp(Parcel in) {
        int tmpError = in.readInt();
        // Reverses the encoding above: -1 gives null, and any other value indexes values(), so 2
        // yields values()[2].
        this.error = tmpError == -1 ? null : CallResultCode.values()[tmpError];
        this.desc = in.readString();
        this.fromUin = in.readLong();
        this.toUin = in.readLong();
        this.commandId = in.readString();
        this.roomId = in.readString();
        this.streamId = in.readInt();
    }

    public static final Creator<IMLiveVideoCloseRsp> CREATOR = new Creator<IMLiveVideoCloseRsp>() {
        @Override
        public IMLiveVideoCloseRsp createFromParcel(Parcel source) {
            return new IMLiveVideoCloseRsp(source);
        }

        @Override
        public IMLiveVideoCloseRsp[] newArray(int size) {
            return new IMLiveVideoCloseRsp[size];
        }
    };
}
