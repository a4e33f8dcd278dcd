/*
 * Sends chat, gift, typing, online-status, handshake and call-signalling traffic through ImClient,
 * and tracks one voice, video or live-video call at a time. Most senders first check isUserMissing
 * and then, for a recipient ImClient reports as blocked, store a local blocked-tips record instead
 * of sending. Starting a call sets the inCall flag, registers the outgoing invitation in
 * pendingMessages under a freshly generated request id and keeps the original as pendingMessage.
 * The cancel, decline, end, busy, fail and no-answer paths send a final call-state record, stop
 * the relevant timers and clear inCall. While trueAnchorId is positive, toAnchorMessage redirects
 * call notices to that id.
 */
package com.cloud.im.call;

import android.os.CountDownTimer;
import android.util.LruCache;

import com.cloud.im.IMSApplication;
import com.cloud.im.ImClient;
import com.cloud.im.ImConfig;
import com.cloud.im.OutgoingMessageBuilder;
import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.db.dao.UserInfoDao;
import com.cloud.im.frame.FrameBuilder;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.handshake.HandshakeInfoBuilder;
import com.cloud.im.model.mediacall.CallResultCode;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.MediaCallState;
import com.cloud.im.model.mediacall.MediaCallType;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.type.GiftScene;
import com.cloud.im.model.type.MessageStatus;
import com.cloud.im.model.user.UserInfo;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.timer.LiveHeartbeatTimer;
import com.cloud.im.timer.LivePermissionTimer;
import com.cloud.im.timer.PermissionTimer;
import com.cloud.im.util.IMLogger;
import com.cloud.im.util.IdGenerator;
import com.cloud.im.util.LanguageUtils;
import com.cloud.im.util.RspHeadUtil;

import java.util.HashMap;
import java.util.Map;

public class MediaCallManager {

    private static volatile MediaCallManager instance;

    /*请求 id 对应的待确认消息*/
    private Map<String, IMMessage> pendingMessages = new HashMap<>();
    /**
     * Holds at most 32 recently sent records by msgId for getMessage, evicting the oldest. Records
     * that are only saved locally, such as blocked tips and anchor gifts, never enter it.
     */
    private LruCache<String, MessageRecord> messageCache = new LruCache<>(32);
    /**
     * Per-user profiles keyed by uid, filled lazily by getUserInfo and directly by cacheUserInfo,
     * with at most 128 entries kept.
     */
    private LruCache<Long, UserInfo> userInfoCache = new LruCache<>(128);

    /**
     * Each timer field holds at most one timer: its synchronized start method cancels and replaces
     * the previous one.
     */
    private PermissionTimer permissionTimer;
    private LivePermissionTimer livePermissionTimer;
    private LiveHeartbeatTimer liveHeartbeatTimer;
    private CountDownTimer callingTimer;         // 被叫方响应超时定时器

    /**
     * Set when a call or live request starts and cleared by each terminating path. The start
     * methods do nothing while it is true, and the calling timer cancels itself once it turns
     * false.
     */
    private volatile boolean inCall;
    /**
     * Both states are reset to 0 whenever stopPermissionTimer runs, including when
     * startPermissionTimer replaces an old timer.
     */
    private volatile int mediaState;
    private volatile int liveState;

    // 音视频通话邀请对应的原始消息
    private volatile IMMessage pendingMessage;

    // 机器人变主播 trueAnchorId > 0 时需要更改发送消息的 to 和 messageType 等字段
    private volatile long trueAnchorId;

    // the user matched with for a random call, whose call notices also count as the peer's
    private volatile long matchedUid;
    // ms the current call has run, reported with each permission tick
    private volatile int callTime;

    private MediaCallManager() {
        // Private constructor.
    }

    /**
     * Lazy double-checked creation; the volatile field ensures other threads see the instance only
     * once it is fully constructed.
     */
    public static MediaCallManager getInstance() {
        if (instance == null) {
            synchronized (MediaCallManager.class) {
                if (instance == null) {
                    instance = new MediaCallManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true and logs a warning when RspHeadUtil treats the current ImClient user as null;
     * callers use it as a guard and return silently.
     */
    public boolean isUserMissing() {
        if (RspHeadUtil.isNull(ImClient.getInstance().getUser())) {
            IMLogger.warn("chat", "user is null");
            return true;
        }
        return false;
    }


    /**
     * The block check uses imMessage's target uid, and a blocked target gets a local blocked-tips
     * record through resendMessage instead. Only a record that is actually handed to ImClient is
     * cached for later getMessage lookups.
     */
    public void sendMessage(MessageRecord msgRecord, IMMessage imMessage) {
        if (isUserMissing()) {
            return;
        }
        if (ImClient.getInstance().isBlocked(imMessage.getToUid())) {
            resendMessage(imMessage.getToUid(), imMessage);
            return;
        }
        messageCache.put(msgRecord.msgId, msgRecord);
        ImClient.getInstance().sendMessage(msgRecord, imMessage);
    }

    /**
     * Same path as sendMessage, with isRecordNotSent passed unchanged to
     * ImClient.sendMessageWithFlag.
     */
    public void sendMessageWithFlag(MessageRecord msgRecord, IMMessage imMessage, boolean isRecordNotSent) {
        if (isUserMissing()) {
            return;
        }
        if (ImClient.getInstance().isBlocked(imMessage.getToUid())) {
            resendMessage(imMessage.getToUid(), imMessage);
            return;
        }
        messageCache.put(msgRecord.msgId, msgRecord);
        ImClient.getInstance().sendMessageWithFlag(msgRecord, imMessage, isRecordNotSent);
    }

    public void sendMessageToUser(long recipientUserId, IMMessage imMessage) {
        // Scene 0 is the default passed on to sendMessageToScene.
        sendMessageToScene(recipientUserId, imMessage, 0);
    }

    /**
     * Builds a sayHi record addressed to recipientUserId and stamps it with scene; the block check
     * reads imMessage's target uid rather than recipientUserId.
     */
    public void sendMessageToScene(long recipientUserId, IMMessage imMessage, int scene) {
        if (isUserMissing()) {
            return;
        }
        if (ImClient.getInstance().isBlocked(imMessage.getToUid())) {
            resendMessage(imMessage.getToUid(), imMessage);
            return;
        }
        MessageRecord msgRecord = OutgoingMessageBuilder.newBuilder(recipientUserId).sayHi().build();
        msgRecord.scene = scene;
        messageCache.put(msgRecord.msgId, msgRecord);
        ImClient.getInstance().sendMessage(msgRecord, imMessage);
    }

    public void sendGift(long recipientUserId, IMMessage imMessage, IMGiftBean giftBean,
                         GiftScene giftScene, int giftRoomType) {
        if (isUserMissing()) {
            return;
        }
        if (ImClient.getInstance().isBlocked(imMessage.getToUid())) {
            resendMessage(imMessage.getToUid(), imMessage);
            return;
        }
        // The gift bean, scene and room type go into the record through the builder's gift step,
        // and the record is then cached and sent like any other outgoing message.
        MessageRecord msgRecord = OutgoingMessageBuilder.newBuilder(recipientUserId).gift(imMessage, giftBean, giftScene, giftRoomType).build();
        messageCache.put(msgRecord.msgId, msgRecord);
        ImClient.getInstance().sendMessage(msgRecord, imMessage);
        IMLogger.debug("gift", "sendGift scene: " + giftScene);
    }

    public void sendAnchorGift(long recipientUserId, IMMessage imMessage, IMGiftBean giftBean,
                         GiftScene giftScene, int giftRoomType) {
        if (isUserMissing()) {
            return;
        }
        if (ImClient.getInstance().isBlocked(imMessage.getToUid())) {
            resendMessage(imMessage.getToUid(), imMessage);
            return;
        }
        MessageRecord msgRecord = OutgoingMessageBuilder.newBuilder(recipientUserId).gift(imMessage, giftBean, giftScene, giftRoomType).build();
        // Unlike sendGift, the record is neither cached nor passed to ImClient.sendMessage; it is
        // only stored through the message handler's saveMessage.
        ImClient.getInstance().getMessageHandler().saveMessage(msgRecord, imMessage);
        IMLogger.debug("gift", "sendAnchorGift scene: " + giftScene);
    }

    public void sendGiftRequest(long recipientUserId, IMMessage imMessage, IMGiftBean giftBean,
                                GiftScene giftScene) {
        if (isUserMissing()) {
            return;
        }
        if (ImClient.getInstance().isBlocked(imMessage.getToUid())) {
            resendMessage(imMessage.getToUid(), imMessage);
            return;
        }
        // The record gets only the gift bean and scene, but the IMMessage still goes to ImClient
        // alongside it.
        MessageRecord msgRecord = OutgoingMessageBuilder.newBuilder(recipientUserId).giftRequest(giftBean, giftScene).build();
        messageCache.put(msgRecord.msgId, msgRecord);
        ImClient.getInstance().sendMessage(msgRecord, imMessage);
        IMLogger.debug("gift", "sendGiftRequest scene: " + giftScene);
    }

    public void deleteConversation(long recipientUserId) {
        if (isUserMissing()) {
            return;
        }
        // A blocked recipient's conversation is left in place, and unlike the send paths, no
        // blocked-tips record is written.
        if (ImClient.getInstance().isBlocked(recipientUserId)) {
            return;
        }
        ImClient.getInstance().deleteConversation(recipientUserId);
    }

    public void resendMessage(long recipientUserId, IMMessage imMessage) {
        if (isUserMissing()) {
            return;
        }
        // Builds a blockedTips record for the recipient and stores it through the message
        // handler's saveMessage rather than ImClient.sendMessage. Each block check above routes a
        // blocked peer here.
        MessageRecord msgRecord = OutgoingMessageBuilder.newBuilder(recipientUserId).blockedTips().build();
        ImClient.getInstance().getMessageHandler().saveMessage(msgRecord, imMessage);
    }

    public void resendMessageToScene(long recipientUserId, IMMessage imMessage, int scene) {
        if (isUserMissing()) {
            return;
        }
        // Only a positive scene code produces a tips record; 0 or a negative scene writes nothing.
        if (scene > 0) {
            MessageRecord msgRecord = OutgoingMessageBuilder.newBuilder(recipientUserId).tipsByCode(scene).build();
            ImClient.getInstance().getMessageHandler().saveMessage(msgRecord, imMessage);
        }
    }

    public void sendStreamMessage(long recipientUserId, IMMessage imMessage, int streamId, String subId) {
        // Goes through sendMessage on this same singleton, so the user check, block check and
        // caching all apply; subId becomes the text body and streamId is attached to the record.
        if (!getInstance().isUserMissing()) {
            MessageRecord msgRecord = OutgoingMessageBuilder.newBuilder(recipientUserId).text(subId).build();
            msgRecord.streamId = streamId;
            getInstance().sendMessage(msgRecord, imMessage);
        }
    }

    // 更新握手消息
    public void sendHandshakeUpdate() {
        // Runs only while ImClient reports a connection and does not call isUserMissing. The
        // handshake is rebuilt from the current user's token plus locale and app details, stamped
        // with the current wall-clock time.
        if (ImClient.getInstance().isConnected()) {
            HandshakeInfoBuilder.HandshakeInfoSetter setter = HandshakeInfoBuilder.newBuilder().setToken(ImClient.getInstance().getUser().getToken())
                    .setLanguage(LanguageUtils.getLanguage())
                    .setDeviceId(ImConfig.deviceId)
                    .setCountry(LanguageUtils.getCountry())
                    .setTimeZone(LanguageUtils.getTimeZone())
                    .setAppId(ImConfig.appInfo.getAppId())
                    .setLocale(LanguageUtils.getLocale(IMSApplication.getInstance()))
                    .setVersionCode(ImConfig.appInfo.getVersionCode())
                    .setChannel(ImConfig.appInfo.getChannel())
                    .setRegion(LanguageUtils.getRegion())
                    .setTimestamp(System.currentTimeMillis())
                    .setPackageName(ImConfig.appInfo.getPackageName())
                    .setVersionName(ImConfig.appInfo.getVersionName());

                IMLogger.info("notify", "更新握手消息");
                // The label string goes as sendFrame's second argument, where the typing and
                // online-status frames pass null.
                ImClient.getInstance().sendFrame(FrameBuilder.buildHandshakeUpdate(setter.build()), "kUpdateHandshakeInfoReq");
        }
    }

    /**
     * Tells the peer this user is typing.
     */
    public void sendTyping(long recipientUserId) {
        if (isUserMissing()) {
            return;
        }
        ImClient.getInstance().sendFrame(FrameBuilder.buildTyping(recipientUserId), null);
    }

    public void sendOnlineStatus(boolean text) {
        if (isUserMissing()) {
            return;
        }
        ImClient.getInstance().sendFrame(FrameBuilder.buildOnlineStatus(text), null);
    }

    /**
     * Returns null when the record was never cached, for example one only saved locally, or has
     * been evicted from the 32-entry cache.
     */
    public MessageRecord getMessage(String msgId) {
        return messageCache.get(msgId);
    }


    public void notifySendFailed(MessageRecord record) {
        // A null record is ignored; otherwise the stored status for its msgId becomes SEND_FAIL.
        if (record != null) {
            ImClient.getInstance().getMessageHandler().updateMessageStatus(record.msgId, -1L, MessageStatus.SEND_FAIL);
        }
    }

    public void startMediaCall(long userId, IMMessage imMessage, String roomId, MediaCallType mediaCallType) {
        if (isUserMissing()) {
            return;
        }
        if (ImClient.getInstance().isBlocked(imMessage.getToUid())) {
            resendMessage(imMessage.getToUid(), imMessage);
            return;
        }
        // A second start while inCall is true is dropped without sending anything or reporting an
        // error.
        if (!inCall) {
            // With trueAnchorId set, the request frame, the pendingMessages entry and the saved
            // user all use the redirected target and message type, while pendingMessage below
            // keeps the original message.
            IMMessage noticeMessage = toAnchorMessage(imMessage);

            setInCall(true);

            // The generated id is written into the request frame and used as the pendingMessages
            // key, so removePendingMessage can match it; the entry is stored before the frame is
            // sent.
            String frameType = IdGenerator.generate();

            PbFrame.Frame requestFrame = FrameBuilder.buildMediaCallRequest(ImClient.getInstance().getUser(), noticeMessage.getToUid(),
                    noticeMessage.getMsgType(), frameType, roomId, mediaCallType);

            pendingMessages.put(frameType, noticeMessage);
            MessageDbManager.getInstance().saveUser(noticeMessage);
            ImClient.getInstance().sendFrame(requestFrame, null);

            IMLogger.info("media call", "发起音视频通话 roomId=" + roomId);

            setPendingMessage(imMessage);
        }
    }

    public void acceptMediaCall(long userId, String roomId, MediaCallType callType) {
        if (isUserMissing()) {
            return;
        }
        // Accepting neither sets inCall nor starts a timer; it only sends the accept frame from
        // this user's uin to userId.
        String frameType = IdGenerator.generate();
        PbFrame.Frame requestFrame = FrameBuilder.buildMediaCallAccept(ImClient.getInstance().getUser().getUin(), userId, frameType, roomId, callType);

        ImClient.getInstance().sendFrame(requestFrame, null);
        IMLogger.info("media call", "接受音视频通话 roomId=" + roomId);
    }

    // 取消音视频通话
    public void cancelMediaCall(long recipientUserId, IMMessage originalMessage, MediaCallType callType, String roomId, boolean onWaitingComplete) {
        if (isUserMissing()) {
            return;
        }
        IMMessage noticeMessage = toAnchorMessage(originalMessage);

        MessageRecord msgRecord = OutgoingMessageBuilder.newBuilder(noticeMessage.getToUid())
                .mediaCall(callType, MediaCallState.CANCEL, 0, roomId).build();

        // With onWaitingComplete true, the CANCEL record goes to the peer. With false, it is only
        // handed, together with the original message, to the local handler's onMediaCallMessage.
        if (onWaitingComplete) {
            ImClient.getInstance().sendMessage(msgRecord, noticeMessage);
        } else {
            ImClient.getInstance().getMessageHandler().onMediaCallMessage(msgRecord, originalMessage);
        }

        // Both timers stop, and stopPermissionTimer also zeroes mediaState and liveState before
        // inCall is cleared.
        stopPermissionTimer();
        stopCallingTimer();

        setInCall(false);
        IMLogger.info("media call", "取消音视频通话 roomId=" + roomId);
    }

    // 拒绝音视频通话
    public void declineMediaCall(long recipientUserId, IMMessage originalMessage, MediaCallType callType, String roomId) {
        if (isUserMissing()) {
            return;
        }
        IMMessage noticeMessage = toAnchorMessage(originalMessage);

        MessageRecord msgRecord = OutgoingMessageBuilder.newBuilder(noticeMessage.getToUid())
                .mediaCall(callType, MediaCallState.DECLINE, 0, roomId).build();

        ImClient.getInstance().sendMessage(msgRecord, noticeMessage);

        stopPermissionTimer();
        stopCallingTimer();

        setInCall(false);
        IMLogger.info("media call", "拒绝音视频通话 roomId=" + roomId);
    }

    // 结束音视频通话
    public void endMediaCall(long recipientUserId, IMMessage originalMessage,
                             MediaCallType callType, int callDuration, String roomId) {

        // isDirectLive defaults to false.
        endMediaCallWithRecord(recipientUserId, originalMessage, callType, callDuration, roomId, false);
    }

    public void endMediaCallWithRecord(long recipientUserId, IMMessage originalMessage,
                                       MediaCallType callType, int callDuration, String roomId,
                                       boolean isDirectLive) {
        if (isUserMissing()) {
            return;
        }
        IMMessage noticeMessage = toAnchorMessage(originalMessage);

        // callDuration is written into the END record unchanged, together with the isDirectLive
        // flag.
        MessageRecord msgRecord = OutgoingMessageBuilder.newBuilder(noticeMessage.getToUid())
                .mediaCall(callType, MediaCallState.END, callDuration, roomId, isDirectLive).build();

        ImClient.getInstance().sendMessage(msgRecord, noticeMessage);
        stopPermissionTimer();
        stopCallingTimer();
        setInCall(false);
        IMLogger.info("media call", "结束音视频通话 roomId=" + roomId);
    }

    // 无应答
    public void noAnswerMediaCall(long recipientUserId, IMMessage originalMessage,
                                  MediaCallType callType, boolean isCalled, String roomId) {
        if (isUserMissing()) {
            return;
        }
        IMMessage noticeMessage = toAnchorMessage(originalMessage);

        // isCalled picks the state: true gives NOT_ANSWER_BY, false NOT_ANSWER. The calling timer
        // passes !isCaller, so the callee records NOT_ANSWER_BY and the caller NOT_ANSWER.
        MediaCallState state = isCalled ? MediaCallState.NOT_ANSWER_BY
                : MediaCallState.NOT_ANSWER;
        MessageRecord msgRecord = OutgoingMessageBuilder.newBuilder(noticeMessage.getToUid())
                .mediaCall(callType, state, 0, roomId).build();
        // The local handler learns the state before the record is sent. No timer is stopped here;
        // when this is called from the calling timer, its onFinish stops all three timers
        // afterwards.
        ImClient.getInstance().getMessageHandler().onMediaCallState(msgRecord, state);

        ImClient.getInstance().sendMessage(msgRecord, noticeMessage);
        setInCall(false);
        IMLogger.info("media call", "音视频通话无响应 roomId=" + roomId);
    }


    // 对方繁忙
    public void busyMediaCall(long recipientUserId, IMMessage originalMessage, MediaCallType callType, String roomId) {
        if (isUserMissing()) {
            return;
        }
        IMMessage noticeMessage = toAnchorMessage(originalMessage);

        // A busy peer is recorded with the ONLINE state, and only the calling timer is stopped
        // here, not the permission timer.
        MessageRecord msgRecord = OutgoingMessageBuilder.newBuilder(noticeMessage.getToUid())
                .mediaCall(callType, MediaCallState.ONLINE, 0, roomId).build();
        ImClient.getInstance().sendMessage(msgRecord, noticeMessage);

        stopCallingTimer();
        setInCall(false);
        IMLogger.info("media call", "音视频通话对方繁忙 roomId=" + roomId);
    }

    // 音视频通话出错
    public void failMediaCall(long recipientUserId, IMMessage originalMessage, MediaCallType callType, String roomId) {
        if (isUserMissing()) {
            return;
        }
        IMMessage noticeMessage = toAnchorMessage(originalMessage);
        // Sends a FAILED record; as in busyMediaCall, only the calling timer is stopped.
        MessageRecord msgRecord = OutgoingMessageBuilder.newBuilder(noticeMessage.getToUid())
                .mediaCall(callType, MediaCallState.FAILED, 0, roomId).build();
        ImClient.getInstance().sendMessage(msgRecord, noticeMessage);

        stopCallingTimer();
        setInCall(false);
        IMLogger.info("media call", "音视频通话出差 roomId=" + roomId);
    }

    /**
     * Stopping first keeps at most one permission timer; the new one receives the request id and
     * call type.
     */
    public synchronized void startPermissionTimer(String frameType, MediaCallType callType) {
        stopPermissionTimer();
        IMLogger.info("media call", "start permission timer");
        permissionTimer = new PermissionTimer(frameType, callType);
    }

    /**
     * Logs and zeroes mediaState and liveState on every call, even when no timer exists.
     */
    public synchronized void stopPermissionTimer() {
        IMLogger.info("media call", "stop permission timer");

        mediaState = 0;
        liveState = 0;
        if (permissionTimer != null) {
            permissionTimer.cancel();
            permissionTimer = null;
        }
    }

    // 开始通话计时器
    public synchronized void startCallingTimer(final long recipientUserId,
                                               final IMMessage originalMessage,
                                               final MediaCallType callType,
                                               final boolean isCaller,
                                               final String frameType) {
        stopCallingTimer();
        IMLogger.info("media call", "start calling timer");
        // CountDownTimer delivers its callbacks through a Handler on the creating thread, so this
        // must run on a thread with a Looper. For example, a callTimeout of 30000 ms gives about
        // 30 one-second ticks before onFinish.
        callingTimer = new CountDownTimer(ImConfig.callTimeout, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick checks inCall, so once the call ends by any other path the timer
                // cancels itself and onFinish never fires.
                if (!inCall) {
                    stopCallingTimer();
                }
            }

            @Override
            public void onFinish() {
                // Voice and video calls record a no-answer and report CONNECT_TIMEOUT as a call
                // error; any other type reports it as a live-video error. frameType is passed in
                // noAnswerMediaCall's roomId position.
                if (callType == MediaCallType.VOICE || callType == MediaCallType.VIDEO) {
                    noAnswerMediaCall(recipientUserId, originalMessage, callType, !isCaller, frameType);
                    ImClient.getInstance().getMessageHandler()
                            .onMediaCallError(IMMediaCallErrorInfo.create(CallResultCode.CONNECT_TIMEOUT, ""));
                } else {
                    ImClient.getInstance().getMessageHandler()
                            .onLiveVideoError(IMMediaCallErrorInfo.create(CallResultCode.CONNECT_TIMEOUT, ""));
                }
                // All three timers are stopped after the timeout handling, whichever branch ran.
                stopCallingTimer();
                stopPermissionTimer();
                stopLivePermissionTimer();
            }
        };
        callingTimer.start();
    }

    // 结束通话计时器
    public synchronized void stopCallingTimer() {
        IMLogger.info("media call", "stop calling timer");
        if (callingTimer != null) {
            callingTimer.cancel();
            callingTimer = null;
        }
    }

    public void startLiveVideo(long recipientUserId, IMMessage imMessage, String roomId, int streamId) {
        if (isUserMissing()) {
            return;
        }
        if (ImClient.getInstance().isBlocked(imMessage.getToUid())) {
            resendMessage(imMessage.getToUid(), imMessage);
            return;
        }
        // Ignored while inCall is true. The request goes to recipientUserId without anchor
        // redirection, and the live permission timer starts with roomId as its first argument.
        if (!inCall) {
            setInCall(true);

            String        frameType      = IdGenerator.generate();
            PbFrame.Frame requestBuilder = FrameBuilder.buildLiveRequest(ImClient.getInstance().getUser(), recipientUserId, frameType, roomId, streamId);

            pendingMessages.put(frameType, imMessage);
            MessageDbManager.getInstance().saveUser(imMessage);
            ImClient.getInstance().sendFrame(requestBuilder, null);

            IMLogger.info("live video", "发起live视频请求 streamId=" + streamId + " roomId=" + roomId);
            startLivePermissionTimer(roomId, streamId);

            setPendingMessage(imMessage);
        }
    }

    public void acceptLiveVideo(long recipientUserId, String roomId, int streamId) {
        if (isUserMissing()) {
            return;
        }
        // Accepting clears inCall instead of setting it, and the accept frame uses ImClient's uid.
        setInCall(false);

        String        frameType      = IdGenerator.generate();
        PbFrame.Frame requestBuilder = FrameBuilder.buildLiveAccept(ImClient.getInstance().getUid(), recipientUserId, frameType, roomId, streamId);

        ImClient.getInstance().sendFrame(requestBuilder, null);
        IMLogger.info("live video", "接受live视频请求 streamId=" + streamId + " roomId=" + roomId);
    }

    /**
     * 结束视频通话
     */
    public void endLiveVideo(long recipientUserId, String roomId, int streamId) {
        if (isUserMissing()) {
            return;
        }
        String        frameType      = IdGenerator.generate();
        PbFrame.Frame requestBuilder = FrameBuilder.buildLiveEnd(ImClient.getInstance().getUid(), recipientUserId, frameType, roomId, streamId);
        ImClient.getInstance().sendFrame(requestBuilder, null);

        // Stops the live permission timer and calling timer but not the live heartbeat, which only
        // stopLiveHeartbeat cancels.
        stopLivePermissionTimer();
        stopCallingTimer();

        setInCall(false);
        IMLogger.info("live video", "结束live视频通话 streamId=" + streamId + " roomId=" + roomId);
    }

    /**
     * 取消请求
     */
    public void cancelLiveVideo(long recipientUserId, String roomId, int streamId) {
        if (isUserMissing()) {
            return;
        }
        String        frameType      = IdGenerator.generate();
        PbFrame.Frame requestBuilder = FrameBuilder.buildLiveCancel(ImClient.getInstance().getUid(), recipientUserId, frameType, roomId, streamId);
        ImClient.getInstance().sendFrame(requestBuilder, null);

        // Same teardown as endLiveVideo; only the frame sent differs.
        stopLivePermissionTimer();
        stopCallingTimer();

        setInCall(false);
        IMLogger.info("live video", "取消live视频请求 streamId=" + streamId + " roomId=" + roomId);
    }

    public synchronized void startLivePermissionTimer(String frameType, int streamId) {
        stopLivePermissionTimer();
        IMLogger.info("live video", "start live permission timer");
        livePermissionTimer = new LivePermissionTimer(frameType, streamId);
    }

    /**
     * Logs only when a timer was actually cancelled, unlike stopPermissionTimer.
     */
    public synchronized void stopLivePermissionTimer() {
        if (livePermissionTimer != null) {
            livePermissionTimer.cancel();
            livePermissionTimer = null;
            IMLogger.info("live video", "stop live permission timer");
        }
    }

    /**
     * Replaces any running heartbeat, so at most one exists at a time.
     */
    public synchronized void startLiveHeartbeat(int streamId) {
        stopLiveHeartbeat();
        IMLogger.info("live video", "start live heartbeat timer streamId=" + streamId);
        liveHeartbeatTimer = new LiveHeartbeatTimer(streamId);
    }

    public synchronized void stopLiveHeartbeat() {
        if (liveHeartbeatTimer != null) {
            liveHeartbeatTimer.cancel();
            liveHeartbeatTimer = null;
            IMLogger.info("live video", "stop live heartbeat timer");
        }
    }

    /**
     * inCall is volatile and is read without locking by the start methods and the calling timer's
     * ticks.
     */
    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }

    public boolean isInCall() {
        return inCall;
    }

    public synchronized void setMediaState(int mediaState) {
        this.mediaState = mediaState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public long getMatchedUid() {
        return matchedUid;
    }

    public void setMatchedUid(long matchedUid) {
        this.matchedUid = matchedUid;
    }

    public int getCallTime() {
        return callTime;
    }

    public void updateCallTime(int callTime) {
        this.callTime = callTime;
    }

    public IMMessage getPendingMessage() {
        return pendingMessage;
    }

    public void setPendingMessage(IMMessage pendingMessage) {
        this.pendingMessage = pendingMessage;
    }

    public long getTrueAnchorId() {
        return trueAnchorId;
    }

    /**
     * A positive id turns on redirection in toAnchorMessage; 0 or a negative id turns it off.
     */
    public void setTrueAnchorId(long trueAnchorId) {
        this.trueAnchorId = trueAnchorId;

        if (trueAnchorId > 0) {
            IMLogger.debug("media call", "机器人变主播 trueAnchorId: " + this.trueAnchorId);
        } else {
            IMLogger.debug("media call", "重置机器人变主播的 trueAnchorId");
        }
    }

    /**
     * With trueAnchorId 1001 and a message of type 1 to uid 42, returns a copy addressed to 1001
     * with type 5. The inner conditionals always take the anchor branch because the outer check
     * already holds. When trueAnchorId is 0 or less, the same object is returned, not a copy.
     */
    public IMMessage toAnchorMessage(IMMessage imMessage) {
        // 机器人变主播
        if (trueAnchorId > 0) {
            IMMessage.IMMessageBuilder builder = new IMMessage.IMMessageBuilder(imMessage);
            // 更改消息目标，消息类型
            // to
            builder.setToUid(trueAnchorId > 0 ? trueAnchorId : imMessage.getToUid());
            // msgType
            builder.setMsgType(trueAnchorId > 0 ? 5 : imMessage.getMsgType());

            // 用原 imMessage 属性填充其他属性
            builder.setNickname(imMessage.getNickname());
            builder.setAvatar(imMessage.getAvatar());
            builder.setGender(imMessage.getGender());
            builder.setAge(imMessage.getAge());
            builder.setLocation(imMessage.getLocation());
            builder.setLevel(imMessage.getLevel());
            builder.setSignature(imMessage.getSignature());
            builder.setVip(imMessage.getVip());
            builder.setExtra(imMessage.getExtra());
            builder.setSessionId(imMessage.getSessionId());

            // The builder itself is returned as the message.
            return builder;
        } else {
            return imMessage;
        }
    }


    public IMMessage removePendingMessage(String requestId) {
        // Each id resolves once: the entry is removed, so an unknown or repeated id yields null.
        return pendingMessages.remove(requestId);
    }

    /**
     * A cache miss queries UserInfoDao and caches the result, so later lookups for the same uid
     * skip the database.
     */
    public UserInfo getUserInfo(long userId) {
        UserInfo userInfo = userInfoCache.get(userId);

        if (userInfo == null) {
            userInfo = UserInfoDao.getInstance().query(userId);
            userInfoCache.put(userId, userInfo);
        }
        return userInfo;
    }

    /**
     * Overwrites any cached profile for that uid.
     */
    public void cacheUserInfo(long userId, UserInfo userInfo) {
        userInfoCache.put(userId, userInfo);
    }
}
