/*
 * Defines the command names and the envelope that carries them. A Frame's body is converted to
 * JSON text when the frame is built and kept as a string, so the output of toJson holds the body
 * as an escaped string inside the outer JSON; getBody parses that string back into a type the
 * caller names. A reply is matched to its request by requestId, and its command comes from
 * Cmd.rsp.
 */
package com.cloud.im.proto;

import com.cloud.im.parser.MessageParser;

/**
 * The IM wire envelope. A frame travels as one line of JSON: its command, the request id that
 * ties a reply to its request, the two users, a reply head and the command's body.
 */
public final class PbFrame {

    /**
     * Private constructor: PbFrame only groups nested types.
     */
    private PbFrame() {
    }

    /**
     * Commands. A reply has its request's command with "Rsp" for "Req" and the same request id.
     */
    public static final class Cmd {
        public static final String HANDSHAKE = "kHandshakeReq";
        public static final String HANDSHAKE_UPDATE = "kUpdateHandshakeInfoReq";
        public static final String ONLINE_STATUS = "kOnlineStatusReq";
        public static final String TYPING = "kTypingReq";
        public static final String CHAT = "kChatMsgReq";
        public static final String CHAT_NOTIFY = "kChatMsgNotify";
        public static final String OFFLINE_NOTIFY = "kOfflineMsgNotify";
        public static final String NOTIFY_BATCH = "kNotifyBatch";
        public static final String RECALL_NOTIFY = "kRecallNotify";
        public static final String MEDIA_CALL = "kMediaCallReq";
        public static final String MEDIA_CALL_NOTIFY = "kMediaCallNotify";
        public static final String MEDIA_CALL_ACCEPT = "kMediaCallAcceptReq";
        public static final String MEDIA_CALL_ACCEPT_NOTIFY = "kMediaCallAcceptNotify";
        public static final String MEDIA_CALL_CONNECT_NOTIFY = "kMediaCallConnectNotify";
        public static final String MEDIA_CALL_PERMISSION = "kMediaCallPermissionReq";
        public static final String LIVE_CONNECT = "kLiveConnectReq";
        public static final String LIVE_CONNECT_NOTIFY = "kLiveConnectNotify";
        public static final String LIVE_INVITE_NOTIFY = "kLiveConnectInviteNotify";
        public static final String LIVE_ACCEPT = "kLiveConnectAcceptReq";
        public static final String LIVE_ACCEPT_NOTIFY = "kLiveConnectAcceptNotify";
        public static final String LIVE_CANCEL = "kLiveConnectCancelReq";
        public static final String LIVE_CANCEL_NOTIFY = "kLiveConnectCancelNotify";
        public static final String LIVE_CLOSE = "kLiveConnectCloseReq";
        public static final String LIVE_CLOSE_NOTIFY = "kLiveConnectCloseNotify";
        public static final String LIVE_PERMISSION = "kLivePermissionReq";
        public static final String LIVE_HEARTBEAT = "kLiveHeartbeatReq";
        public static final String LIVE_ROOM_MSG = "kLiveRoomMsgReq";
        public static final String LIVE_ROOM_MSG_NOTIFY = "kLiveRoomMsgNotify";
        public static final String TRANSLATE = "kTranslateReq";
        public static final String IS_ONLINE = "kIsOnlineReq";
        public static final String QUESTION_REPORT = "kQuestionReportReq";

        /**
         * Replaces every "Req" in the name, so kChatMsgReq becomes kChatMsgRsp; notify commands
         * contain no "Req" and come back unchanged.
         */
        public static String rsp(String req) {
            return req.replace("Req", "Rsp");
        }
    }

    public static class Frame {
        private String cmd;
        private String requestId;
        private long fromUin;
        private long toUin;
        private PbCommon.RspHead rspHead;
        private String body;

        public Frame(String cmd, String requestId, long fromUin, long toUin, PbCommon.RspHead rspHead, Object body) {
            this.cmd = cmd;
            this.requestId = requestId;
            this.fromUin = fromUin;
            this.toUin = toUin;
            this.rspHead = rspHead;
            // The body goes through the shared GSON, so extension parts inside it get their @type
            // tag; a String body becomes a quoted JSON string, and a null body stays null.
            this.body = body == null ? null : MessageParser.GSON.toJson(body);
        }

        public String getCmd() {
            return cmd;
        }

        public String getRequestId() {
            return requestId;
        }

        public long getFromUin() {
            return fromUin;
        }

        public long getToUin() {
            return toUin;
        }

        public PbCommon.RspHead getRspHead() {
            return rspHead;
        }

        public String getBody() {
            return body;
        }

        /**
         * Parses the stored body text with GSON; a frame without a body yields null.
         */
        public <T> T getBody(Class<T> type) {
            return body == null ? null : MessageParser.GSON.fromJson(body, type);
        }

        /**
         * For generic bodies such as a list, where a Class cannot carry the element type.
         */
        public <T> T getBody(java.lang.reflect.Type type) {
            return body == null ? null : MessageParser.GSON.fromJson(body, type);
        }

        /**
         * Serializes all six private fields; a null rspHead or body is left out, as Gson omits
         * nulls by default.
         */
        public String toJson() {
            return MessageParser.GSON.toJson(this);
        }

        /**
         * Reverse of toJson; the body stays as text until getBody is called, and malformed input
         * makes Gson throw a JsonSyntaxException.
         */
        public static Frame parseFrom(String json) {
            return MessageParser.GSON.fromJson(json, Frame.class);
        }
    }
}
