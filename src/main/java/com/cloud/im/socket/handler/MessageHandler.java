/*
 * Turns incoming server frames and local send events into database writes and calls to ImClient's
 * listener lists. handle routes a frame by its command. Chat and offline notices go to receive,
 * notice batches go to onNotify, and commands that begin with kMediaCall or kLive go to handlers
 * that also drive MediaCallManager's timers and in-call flag. A record this user sends is saved at
 * once and reported through later, and its server reply then reaches onSendReply, which updates
 * the stored status.
 */
package com.cloud.im.socket.handler;

import com.cloud.im.ChatEventListener;
import com.cloud.im.IMLiveVideoListener;
import com.cloud.im.IMMediaCallListener;
import com.cloud.im.IMSApplication;
import com.cloud.im.ImClient;
import com.cloud.im.ImEventListener;
import com.cloud.im.MessageCallback;
import com.cloud.im.call.LiveMessageDispatcher;
import com.cloud.im.call.MediaCallManager;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.mediacall.CallResultCode;
import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.mediacall.IMMediaCallPreparedInfo;
import com.cloud.im.model.mediacall.MediaCallState;
import com.cloud.im.model.mediacall.MediaCallType;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoAcceptNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCancelNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCloseNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectRsp;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoInviteNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoPermissionRsp;
import com.cloud.im.model.message.GiftData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.RecallData;
import com.cloud.im.model.notify.NotifyBatch;
import com.cloud.im.model.notify.NotifyContent;
import com.cloud.im.model.type.EventType;
import com.cloud.im.model.type.MessageDirection;
import com.cloud.im.model.type.MessageStatus;
import com.cloud.im.parser.NotifyParser;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbFrame.Cmd;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.util.IMLogger;
import com.google.gson.reflect.TypeToken;
import com.prisatec.android.ui.chat.ChatSession;

import java.util.Collections;
import java.util.List;

/**
 * Turns what arrives from the IM server, and what the client does locally, into store changes
 * and listener calls. Runs on the main thread.
 */
public class MessageHandler {

    /**
     * Holds the listener lists that every callback goes to; the handler keeps no listener state of
     * its own.
     */
    private final ImClient client;

    public MessageHandler(ImClient client) {
        this.client = client;
    }

    /**
     * Stores a record of this user's with its peer, and shows it.
     */
    public void saveMessage(MessageRecord record, IMMessage peer) {
        // A null peer skips the user save, but the record is still stored.
        if (peer != null) {
            MessageDbManager.getInstance().saveUser(peer);
        }
        MessageDao.getInstance().save(record);
        // The save call has returned before any chat listener hears of the record, because only
        // the notice is posted for later.
        later(() -> {
            for (ChatEventListener listener : client.chatListeners) {
                listener.onMessagesLoaded(Collections.singletonList(record));
            }
        });
    }

    /**
     * Writes the new status and seq, then reads the record back so that callbacks get the stored
     * version. If the id is unknown, chat listeners still hear of the change but message callbacks
     * are skipped.
     */
    public void updateMessageStatus(String msgId, long seq, MessageStatus status) {
        MessageDao.getInstance().updateStatus(msgId, seq, status);
        MessageRecord record = MessageDao.getInstance().getMessage(msgId);
        later(() -> {
            for (ChatEventListener listener : client.chatListeners) {
                // True only when a real seq came back; onSendReply passes -1 when the reply body
                // had none, which gives false.
                listener.onStatusChanged(msgId, status, seq >= 0);
            }
            if (record != null) {
                for (MessageCallback callback : client.callbacks) {
                    callback.onMessageStatusChanged(record, record.extensionData instanceof GiftData ? (GiftData) record.extensionData : null);
                }
            }
        });
    }

    /**
     * The server's reply to a record this user sent: taken (seq in the body) or refused.
     */
    public void onSendReply(MessageRecord record, PbFrame.Frame reply) {
        // A reply without a head counts as code -1, a failure. For example, a head with code 0 and
        // body 42 stores seq 42 as RECV_UNREADED, while code 5 goes to notifySendFailed.
        int code = reply.getRspHead() == null ? -1 : reply.getRspHead().getCode();
        if (code == 0) {
            Long seq = reply.getBody(Long.class);
            updateMessageStatus(record.msgId, seq == null ? -1 : seq, MessageStatus.RECV_UNREADED);
        } else {
            MediaCallManager.getInstance().notifySendFailed(record);
        }
        // Gift senders hear the outcome either way: any non-zero code, including a missing head,
        // is reported as INSUFFICIENT_BALANCE.
        if (record.extensionData instanceof GiftData) {
            for (MessageCallback callback : client.callbacks) {
                callback.onMessageSent(code == 0 ? EventType.GIFT_SENT_SUCCESS : EventType.INSUFFICIENT_BALANCE, record.extensionData);
            }
        }
    }

    /**
     * This side's call ended in state (reported before its record goes out).
     */
    public void onMediaCallState(MessageRecord record, MediaCallState state) {
        // The peer is taken from the record's conversation id.
        IMMediaCallFinishInfo info = new IMMediaCallFinishInfo();
        info.fromUin = record.convId;
        info.finishType = state;
        for (IMMediaCallListener listener : client.mediaCallListeners) {
            listener.onFinished(info);
        }
    }

    /**
     * A call record that is kept here and not sent.
     */
    public void onMediaCallMessage(MessageRecord record, IMMessage peer) {
        // Set here because a record that is never sent gets no reply through onSendReply to set
        // its status.
        record.status = MessageStatus.RECV_UNREADED;
        saveMessage(record, peer);
    }

    public void onMediaCallError(IMMediaCallErrorInfo info) {
        for (IMMediaCallListener listener : client.mediaCallListeners) {
            listener.onError(info);
        }
    }

    public void onLiveVideoError(IMMediaCallErrorInfo info) {
        for (IMLiveVideoListener listener : client.liveVideoListeners) {
            listener.onError(info);
        }
    }

    /**
     * The content of an IM notice push, tapped while the app runs.
     */
    public void handleNotification(String content) {
        // Parsed content takes the same onNotify path as a pushed batch, but with a fresh
        // NotifyBatch whose batchId is never set here. Content that parses to null is dropped.
        NotifyContent notify = NotifyParser.parse(content);
        if (notify != null) {
            onNotify(new NotifyBatch(), notify);
        }
    }

    public void handle(PbFrame.Frame frame) {
        // Exact command matches are tried before the kMediaCall and kLive prefix checks; any other
        // command is only logged.
        String cmd = frame.getCmd();
        if (Cmd.CHAT_NOTIFY.equals(cmd)) {
            // A live chat notice holds one record and is marked not offline. An offline notice
            // holds a list and is marked offline, which later suppresses call-finish callbacks for
            // it.
            receive(Collections.singletonList(frame.getBody(MessageRecord.class)), false);
        } else if (Cmd.OFFLINE_NOTIFY.equals(cmd)) {
            receive(frame.getBody(new TypeToken<List<MessageRecord>>() { }.getType()), true);
        } else if (Cmd.NOTIFY_BATCH.equals(cmd)) {
            NotifyBatch batch = new NotifyBatch();
            // The frame's request id becomes the batch id that every event listener receives.
            batch.batchId = frame.getRequestId();
            onNotify(batch, frame.getBody(NotifyContent.class));
        } else if (Cmd.RECALL_NOTIFY.equals(cmd)) {
            for (MessageCallback callback : client.callbacks) {
                callback.onRecall(frame.getBody(RecallData.class));
            }
        } else if (Cmd.LIVE_ROOM_MSG_NOTIFY.equals(cmd)) {
            LiveMessageDispatcher.getInstance(null).dispatchMessage(frame.getBody(LiveMessage.class));
        } else if (cmd.startsWith("kMediaCall")) {
            // body fills in the frame's reply head when the call body has none, so handleMediaCall
            // can read a result code.
            handleMediaCall(frame, cmd, body(frame, PbLiveConnect.LiveConnect.class));
        } else if (cmd.startsWith("kLive")) {
            handleLiveVideo(frame, cmd);
        } else {
            IMLogger.debug("socket", "ignored " + cmd);
        }
    }

    /**
     * Each listener gets the callback that matches the command. After that, and only once per
     * frame, MediaCallManager is updated: a media-call reply starts the timers or clears the
     * in-call flag, and an accept notice stops the calling timer.
     */
    private void handleMediaCall(PbFrame.Frame frame, String cmd, PbLiveConnect.LiveConnect body) {
        MediaCallManager calls = MediaCallManager.getInstance();
        // A missing head counts as code 0 before it is mapped to a CallResultCode.
        CallResultCode code = CallResultCode.fromCode(body.getRspHead() == null ? 0 : body.getRspHead().getCode());
        for (IMMediaCallListener listener : client.mediaCallListeners) {
            if (Cmd.MEDIA_CALL_NOTIFY.equals(cmd)) {
                listener.onComingIn(IMMediaCallConnectInfo.fromProto(body));
            } else if (Cmd.MEDIA_CALL_ACCEPT_NOTIFY.equals(cmd)) {
                listener.onAccepted(new IMMediaCallAcceptedInfo());
            } else if (Cmd.MEDIA_CALL_CONNECT_NOTIFY.equals(cmd)) {
                listener.onConnected(IMMediaCallConnectInfo.fromProto(body));
            } else if (Cmd.rsp(Cmd.MEDIA_CALL_PERMISSION).equals(cmd)) {
                IMMediaCallPermissionInfo info = new IMMediaCallPermissionInfo();
                info.error = code;
                info.leftTime = body.getLeftTime();
                listener.onPermission(info);
            } else if (Cmd.rsp(Cmd.MEDIA_CALL).equals(cmd)) {
                // Only MEDIA_CALL_START counts as a started call; every other code goes to onError
                // with the head's description.
                if (code == CallResultCode.MEDIA_CALL_START) {
                    listener.onPrepared(new IMMediaCallPreparedInfo());
                } else {
                    listener.onError(IMMediaCallErrorInfo.create(code, body.getRspHead().getDesc()));
                }
            }
        }
        // Placed after the listener loop so that it runs once per frame, not once per listener.
        if (Cmd.rsp(Cmd.MEDIA_CALL).equals(cmd)) {
            // The pending peer is removed whether or not the call started. A repeated reply for
            // the same request id therefore finds null and clears the in-call flag, even if its
            // code is MEDIA_CALL_START.
            IMMessage peer = calls.removePendingMessage(frame.getRequestId());
            MediaCallType type = MediaCallType.fromValue(body.getMediaType());
            if (code == CallResultCode.MEDIA_CALL_START && peer != null) {
                calls.startCallingTimer(body.getToUin(), peer, type, true, body.getRoomId());
                calls.startPermissionTimer(frame.getRequestId(), type);
            } else {
                calls.setInCall(false);
            }
        } else if (Cmd.MEDIA_CALL_ACCEPT_NOTIFY.equals(cmd)) {
            calls.stopCallingTimer();
        }
    }

    /**
     * A live-connect reply is handled on its own and returns before the listener loop. Its pending
     * entry is removed, and any result other than MEDIA_CALL_START stops the live permission
     * timer, clears the in-call flag and reports the error. A successful start produces no
     * callback here.
     */
    private void handleLiveVideo(PbFrame.Frame frame, String cmd) {
        MediaCallManager calls = MediaCallManager.getInstance();
        if (Cmd.rsp(Cmd.LIVE_CONNECT).equals(cmd)) {
            IMLiveVideoConnectRsp rsp = IMLiveVideoConnectRsp.fromProto(body(frame, PbLiveConnect.S2CLiveConnectRsp.class));
            calls.removePendingMessage(frame.getRequestId());
            if (rsp.error != CallResultCode.MEDIA_CALL_START) {
                calls.stopLivePermissionTimer();
                calls.setInCall(false);
                onLiveVideoError(IMMediaCallErrorInfo.create(rsp.error, rsp.desc));
            }
            return;
        }
        // The session is reset once, before the loop, so listeners already see the timer stopped
        // and the in-call flag false.
        if (Cmd.LIVE_CLOSE_NOTIFY.equals(cmd) || Cmd.LIVE_CANCEL_NOTIFY.equals(cmd)) {
            calls.stopLivePermissionTimer();
            calls.setInCall(false);
        }
        // Each body is parsed inside the loop, once per listener. A command that matches no branch
        // reaches no listener.
        for (IMLiveVideoListener listener : client.liveVideoListeners) {
            if (Cmd.LIVE_CONNECT_NOTIFY.equals(cmd)) {
                listener.onConnect(IMLiveVideoConnectNotify.fromProto(body(frame, PbLiveConnect.S2CLiveConnectNotify.class)));
            } else if (Cmd.LIVE_INVITE_NOTIFY.equals(cmd)) {
                listener.onInvited(IMLiveVideoInviteNotify.fromProto(body(frame, PbLiveConnect.S2CLiveConnectInviteNotify.class)));
            } else if (Cmd.LIVE_ACCEPT_NOTIFY.equals(cmd)) {
                listener.onAccept(IMLiveVideoAcceptNotify.fromProto(body(frame, PbLiveConnect.S2CLiveConnectAcceptNotify.class)));
            } else if (Cmd.LIVE_CANCEL_NOTIFY.equals(cmd)) {
                listener.onCancel(IMLiveVideoCancelNotify.fromProto(body(frame, PbLiveConnect.S2CLiveConnectCancelNty.class)));
            } else if (Cmd.LIVE_CLOSE_NOTIFY.equals(cmd)) {
                listener.onClose(IMLiveVideoCloseNotify.fromProto(body(frame, PbLiveConnect.C2SLiveConnectCloseNotify.class)));
            } else if (Cmd.rsp(Cmd.LIVE_PERMISSION).equals(cmd)) {
                listener.onPermission(IMLiveVideoPermissionRsp.fromProto(body(frame, PbLiveConnect.LiveConnect.class)));
            }
        }
    }

    /**
     * Records from the peer: stored as received and unread (read in the conversation open on
     * screen), then shown.
     */
    private void receive(List<MessageRecord> records, boolean offline) {
        for (MessageRecord record : records) {
            record.direction = MessageDirection.RECV;
            record.convId = record.fromId;
            // For example, a record from sender 7 arriving while conversation 7 is open is stored
            // as RECV_READED; in any other conversation it stays RECV_UNREADED.
            record.status = record.convId == ChatSession.getCurrentConvId() ? MessageStatus.RECV_READED : MessageStatus.RECV_UNREADED;
            record.offline = offline;
            // The sender is saved as a user, built from the record itself, before the record is
            // saved.
            MessageDbManager.getInstance().saveUser(IMMessage.fromRecord(record));
            MessageDao.getInstance().save(record);
        }
        // Every record is stored before any listener hears of them, and the whole list goes out in
        // a single onMessagesLoaded call.
        for (ChatEventListener listener : client.chatListeners) {
            listener.onMessagesLoaded(records);
        }
        for (MessageRecord record : records) {
            if (record.extensionData instanceof GiftData) {
                for (MessageCallback callback : client.callbacks) {
                    callback.onMessageReceived(record, (GiftData) record.extensionData);
                }
            }
            MediaCallState finish = finishState(record);
            // Offline records are stored and shown but raise no onFinished. For example, a live
            // MEDIA_CALL_CANCEL from sender 9 gives fromUin 9 and CANCEL_BY.
            if (finish != null && !offline) {
                IMMediaCallFinishInfo info = new IMMediaCallFinishInfo();
                info.fromUin = record.fromId;
                info.finishType = finish;
                for (IMMediaCallListener listener : client.mediaCallListeners) {
                    listener.onFinished(info);
                }
            }
        }
    }

    /**
     * How a received call record ended the call, seen from this side.
     */
    private static MediaCallState finishState(MessageRecord record) {
        // Only end, cancel and decline map to a state; every other type gives null and no finish
        // callback.
        switch (record.msgType) {
            case MEDIA_CALL_END:
                return MediaCallState.END;
            case MEDIA_CALL_CANCEL:
                return MediaCallState.CANCEL_BY;
            case MEDIA_CALL_DECLINE:
                return MediaCallState.DECLINE_BY;
            default:
                return null;
        }
    }

    /**
     * Each list that is present goes to its own callback on every event listener, and null lists
     * are skipped, so one notice can raise several callbacks or none.
     */
    private void onNotify(NotifyBatch batch, NotifyContent notify) {
        for (ImEventListener listener : client.eventListeners) {
            if (notify.msgList != null) {
                listener.onNotifyMessages(batch, notify.msgList);
            }
            if (notify.callList != null) {
                listener.onNotifyCalls(batch, notify.callList);
            }
            if (notify.notifyList != null) {
                listener.onNotifySystem(batch, notify.notifyList);
            }
            if (notify.payList != null) {
                listener.onNotifyPay(batch, notify.payList);
            }
            if (notify.extraList != null) {
                listener.onNotifyOthers(batch, notify.extraList);
            }
        }
    }

    /**
     * Listeners hear of what this user did after the call that did it returns, so a screen may
     * send or resend while it draws.
     */
    private static void later(Runnable notify) {
        // post only queues the runnable, so it runs after the current main-thread task, even when
        // the caller is already on the main thread.
        IMSApplication.getInstance().getMainHandler().post(notify);
    }

    /**
     * A call or live-video body, with the frame's reply head.
     */
    private static <T extends PbLiveConnect.LiveConnect> T body(PbFrame.Frame frame, Class<T> type) {
        T body = frame.getBody(type);
        // A body that carries its own head keeps it; only a missing head is replaced by the
        // frame's, which may itself be null.
        if (body.rspHead == null) {
            body.rspHead = frame.getRspHead();
        }
        return body;
    }
}
