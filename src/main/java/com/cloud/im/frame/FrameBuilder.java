package com.cloud.im.frame;

import com.cloud.im.ImClient;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.handshake.HandshakeInfoBuilder;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.mediacall.MediaCallType;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbFrame.Cmd;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.util.IdGenerator;

/**
 * Builds the frames a client sends.
 */
public class FrameBuilder {

    public static PbFrame.Frame buildHandshake(HandshakeInfoBuilder.HandshakeInfo info) {
        return frame(Cmd.HANDSHAKE, IdGenerator.generate(), 0, info);
    }

    public static PbFrame.Frame buildHandshakeUpdate(HandshakeInfoBuilder.HandshakeInfo info) {
        return frame(Cmd.HANDSHAKE_UPDATE, IdGenerator.generate(), 0, info);
    }

    public static PbFrame.Frame buildOnlineStatus(boolean online) {
        return frame(Cmd.ONLINE_STATUS, IdGenerator.generate(), 0, online);
    }

    public static PbFrame.Frame buildTyping(long toUid) {
        return frame(Cmd.TYPING, IdGenerator.generate(), toUid, null);
    }

    /**
     * The request id is the record's id, so the reply names the record.
     */
    public static PbFrame.Frame buildChatMessage(MessageRecord record, long toUid) {
        return frame(Cmd.CHAT, record.msgId, toUid, record);
    }

    public static PbFrame.Frame buildLiveRoomMessage(LiveMessage message) {
        return frame(Cmd.LIVE_ROOM_MSG, message.msgId, 0, message);
    }

    public static PbFrame.Frame buildMediaCallRequest(IMMessage user, long toUid, int msgType, String requestId, String roomId, MediaCallType type) {
        PbLiveConnect.LiveConnect body = withProfile(new PbLiveConnect.LiveConnect(user.getUin(), toUid, requestId, roomId, 0), user);
        body.mediaType = type.getValue();
        body.msgType = msgType;
        return frame(Cmd.MEDIA_CALL, requestId, toUid, body);
    }

    public static PbFrame.Frame buildMediaCallAccept(long fromId, long toUid, String requestId, String roomId, MediaCallType type) {
        PbLiveConnect.LiveConnect body = new PbLiveConnect.LiveConnect(fromId, toUid, requestId, roomId, 0);
        body.mediaType = type.getValue();
        return frame(Cmd.MEDIA_CALL_ACCEPT, requestId, toUid, body);
    }

    /**
     * callTime: ms the call has run.
     */
    public static PbFrame.Frame buildMediaCallPermission(String requestId, MediaCallType type, int callTime) {
        PbLiveConnect.LiveConnect body = new PbLiveConnect.LiveConnect(ImClient.getInstance().getUid(), 0, requestId, null, 0);
        body.mediaType = type.getValue();
        body.duration = callTime;
        return frame(Cmd.MEDIA_CALL_PERMISSION, IdGenerator.generate(), 0, body);
    }

    public static PbFrame.Frame buildLiveRequest(IMMessage user, long toUid, String requestId, String roomId, int streamId) {
        PbLiveConnect.LiveConnect body = withProfile(new PbLiveConnect.LiveConnect(user.getUin(), toUid, requestId, roomId, streamId), user);
        body.mediaType = MediaCallType.LIVE_VIDEO.getValue();
        return frame(Cmd.LIVE_CONNECT, requestId, toUid, body);
    }

    public static PbFrame.Frame buildLiveAccept(long uid, long toUid, String requestId, String roomId, int streamId) {
        return frame(Cmd.LIVE_ACCEPT, requestId, toUid, new PbLiveConnect.LiveConnect(uid, toUid, requestId, roomId, streamId));
    }

    public static PbFrame.Frame buildLiveEnd(long uid, long toUid, String requestId, String roomId, int streamId) {
        return frame(Cmd.LIVE_CLOSE, requestId, toUid, new PbLiveConnect.LiveConnect(uid, toUid, requestId, roomId, streamId));
    }

    public static PbFrame.Frame buildLiveCancel(long uid, long toUid, String requestId, String roomId, int streamId) {
        return frame(Cmd.LIVE_CANCEL, requestId, toUid, new PbLiveConnect.LiveConnect(uid, toUid, requestId, roomId, streamId));
    }

    public static PbFrame.Frame buildLivePermission(String roomId, int streamId) {
        return frame(Cmd.LIVE_PERMISSION, IdGenerator.generate(), 0,
                new PbLiveConnect.LiveConnect(ImClient.getInstance().getUid(), 0, null, roomId, streamId));
    }

    public static PbFrame.Frame buildLiveHeartbeat(int streamId) {
        return frame(Cmd.LIVE_HEARTBEAT, IdGenerator.generate(), 0,
                new PbLiveConnect.LiveConnect(ImClient.getInstance().getUid(), 0, null, null, streamId));
    }

    public static PbFrame.Frame buildTranslate(String text, int fromUserType) {
        return frame(Cmd.TRANSLATE, IdGenerator.generate(), 0, new String[]{text, String.valueOf(fromUserType)});
    }

    public static PbFrame.Frame buildIsOnline(long uid) {
        return frame(Cmd.IS_ONLINE, IdGenerator.generate(), uid, null);
    }

    public static PbFrame.Frame buildQuestionReport(long convId, String questionId, String answerId, String scriptMessageId) {
        return frame(Cmd.QUESTION_REPORT, IdGenerator.generate(), convId, new String[]{questionId, answerId, scriptMessageId});
    }

    private static PbLiveConnect.LiveConnect withProfile(PbLiveConnect.LiveConnect body, IMMessage user) {
        body.fromNickname = user.getNickname();
        body.avatar = user.getAvatar();
        body.birthday = user.getAge();
        body.country = user.getCountry();
        body.countryIcon = user.getCountryIcon();
        return body;
    }

    private static PbFrame.Frame frame(String cmd, String requestId, long toUin, Object body) {
        return new PbFrame.Frame(cmd, requestId, ImClient.getInstance().getUid(), toUin, null, body);
    }
}
