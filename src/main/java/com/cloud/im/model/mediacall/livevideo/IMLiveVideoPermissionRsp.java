/*
 * Turns a live-connect body received as a permission reply into a flat result holding the outcome,
 * room, stream and remaining time.
 */
package com.cloud.im.model.mediacall.livevideo;

import com.cloud.im.model.mediacall.CallResultCode;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.util.RspHeadUtil;

public class IMLiveVideoPermissionRsp {
    public CallResultCode error;
    public long fromUin;
    public String roomId;
    public int streamId;
    public long leftTime;

    public static IMLiveVideoPermissionRsp fromProto(PbLiveConnect.LiveConnect pb) {
        IMLiveVideoPermissionRsp rsp = new IMLiveVideoPermissionRsp();
        // When RspHeadUtil rejects the head, its code is not read and the outcome is UNKNOWN.
        rsp.error = RspHeadUtil.isValid(pb.getRspHead()) ? CallResultCode.fromCode(pb.getRspHead().getCode()) : CallResultCode.UNKNOWN;
        rsp.fromUin = pb.getFromUin();
        rsp.roomId = pb.getRoomId();
        rsp.streamId = pb.getStreamId();
        rsp.leftTime = pb.getLeftTime();
        return rsp;
    }
}
