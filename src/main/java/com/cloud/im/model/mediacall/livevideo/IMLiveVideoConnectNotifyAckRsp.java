/*
 * Wraps the response to a connect-notify acknowledgement,
 * PbLiveConnect.C2SLiveConnectNotifyAckRsp, as a result code, a description and the call
 * identifiers. fromProto reads the response head first to set error and desc, falling back to
 * fixed defaults when the head is not valid, then copies the rest. The object passes through a
 * Parcel in one fixed field order, with the error enum written as its ordinal and -1 for null. It
 * also implements Serializable.
 */
package com.cloud.im.model.mediacall.livevideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.cloud.im.util.RspHeadUtil;
import com.cloud.im.model.mediacall.CallResultCode;
import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbLiveConnect;

import java.io.Serializable;

public class IMLiveVideoConnectNotifyAckRsp implements Parcelable, Serializable {

    public CallResultCode error;
    public String desc;
    public long fromUin;//拨打方的id
    public long toUin;//被拨打方的id
    public String commandId;
    public String roomId;//一次视频通话房间号通话的房间号
    public int streamId;

    /**
     * Builds the result in two steps: error and desc come from the response head, and the five
     * identifiers come directly from the proto message.
     */
    public static IMLiveVideoConnectNotifyAckRsp fromProto(PbLiveConnect.C2SLiveConnectNotifyAckRsp pbConnectNotifyAckRsp) {
        IMLiveVideoConnectNotifyAckRsp imConnectNotifyAckRsp = new IMLiveVideoConnectNotifyAckRsp();
        PbCommon.RspHead rspHead = pbConnectNotifyAckRsp.getRspHead();
        // When RspHeadUtil.isValid rejects the head, error becomes CallResultCode.UNKNOWN and desc
        // an empty string, so both are always set after fromProto.
        if (RspHeadUtil.isValid(rspHead)) {
            imConnectNotifyAckRsp.error = CallResultCode.fromCode(rspHead.getCode());
            imConnectNotifyAckRsp.desc = rspHead.getDesc();
        } else {
            imConnectNotifyAckRsp.error = CallResultCode.UNKNOWN;
            imConnectNotifyAckRsp.desc = "";
        }

        imConnectNotifyAckRsp.fromUin = pbConnectNotifyAckRsp.getFromUin();
        imConnectNotifyAckRsp.toUin = pbConnectNotifyAckRsp.getToUin();
        imConnectNotifyAckRsp.commandId = pbConnectNotifyAckRsp.getCommandId();
        imConnectNotifyAckRsp.roomId = pbConnectNotifyAckRsp.getRoomId();
        imConnectNotifyAckRsp.streamId = pbConnectNotifyAckRsp.getStreamId();
        return imConnectNotifyAckRsp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // error goes first, as its ordinal or -1 for null: a null error writes -1, and an error
        // with ordinal 4 writes 4.
        dest.writeInt(this.error == null ? -1 : this.error.ordinal());
        dest.writeString(this.desc);
        dest.writeLong(this.fromUin);
        dest.writeLong(this.toUin);
        dest.writeString(this.commandId);
        dest.writeString(this.roomId);
        dest.writeInt(this.streamId);
    }

    public IMLiveVideoConnectNotifyAckRsp() {
    }

    protected IMLiveVideoConnectNotifyAckRsp(Parcel in) {
        int tmpError = in.readInt();
        // Decodes the value written first: -1 becomes null, and any other value indexes values(),
        // so 4 gives values()[4]; the remaining reads follow the write order exactly.
        this.error = tmpError == -1 ? null : CallResultCode.values()[tmpError];
        this.desc = in.readString();
        this.fromUin = in.readLong();
        this.toUin = in.readLong();
        this.commandId = in.readString();
        this.roomId = in.readString();
        this.streamId = in.readInt();
    }

    public static final Creator<IMLiveVideoConnectNotifyAckRsp> CREATOR = new Creator<IMLiveVideoConnectNotifyAckRsp>() {
        @Override
        public IMLiveVideoConnectNotifyAckRsp createFromParcel(Parcel source) {
            return new IMLiveVideoConnectNotifyAckRsp(source);
        }

        @Override
        public IMLiveVideoConnectNotifyAckRsp[] newArray(int size) {
            return new IMLiveVideoConnectNotifyAckRsp[size];
        }
    };
}
