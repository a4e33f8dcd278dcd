/*
 * Holds the signed-in user's single socket to the IM server and routes all traffic over it. login
 * signs out any earlier user, opens the new user's store and calls connect. connect's background
 * thread opens the socket and sends the handshake. Only a handshake reply with code 0 sets
 * connected, which request and sendMessageWithFlag require. Incoming frames and close notices are
 * posted to the main thread, where a pending request's callback, onHandshake or MessageHandler
 * takes them. Pending requests wait in a map keyed by request id until a reply, a close or
 * disconnect answers them.
 */
package com.cloud.im;

import com.cloud.im.call.LiveMessageDispatcher;
import com.cloud.im.call.MediaCallManager;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.db.helper.MessageDbHelper;
import com.cloud.im.db.unread.UnreadCounter;
import com.cloud.im.frame.FrameBuilder;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.handshake.HandshakeInfoBuilder;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.MessageResult;
import com.cloud.im.model.type.MessageStatus;
import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.dispatch.SocketConnection;
import com.cloud.im.socket.handler.MessageHandler;
import com.cloud.im.util.IMLogger;
import com.prisatec.android.prefs.AppPrefs;

import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The IM client: the signed-in user's connection to the IM server (AppPrefs.getImUrl()), the
 * sending of records and frames, and the listeners that hear what arrives. Frames are handled
 * and listeners called on the main thread.
 */
public class ImClient {

    private static final ImClient INSTANCE = new ImClient();

    /**
     * Called once per request with its reply or with a failure reply of code -1. It runs on the
     * main thread, except when request fails at once, when it runs on the caller's thread.
     */
    public interface ReplyCallback {
        void onReply(PbFrame.Frame reply);
    }

    /**
     * Copy-on-write lists let listeners be added or removed while a dispatch loop iterates over a
     * snapshot.
     */
    public final List<ChatEventListener> chatListeners = new CopyOnWriteArrayList<>();
    public final List<MessageCallback> callbacks = new CopyOnWriteArrayList<>();
    public final List<IMMediaCallListener> mediaCallListeners = new CopyOnWriteArrayList<>();
    public final List<IMLiveVideoListener> liveVideoListeners = new CopyOnWriteArrayList<>();
    public final List<ImEventListener> eventListeners = new CopyOnWriteArrayList<>();

    /**
     * A single daemon thread sends frames one at a time, in the order sendFrame was called, and
     * does not keep the process alive.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "im-io");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * A request id put again replaces the earlier callback, which is then never called.
     */
    private final Map<String, ReplyCallback> requests = new ConcurrentHashMap<>();
    private final MessageHandler handler = new MessageHandler(this);

    /**
     * These fields are volatile because the connect thread reads them while the main thread and
     * callers change them.
     */
    private volatile IMMessage user;
    private volatile SocketConnection connection;
    private volatile boolean connected;
    /**
     * Set by login and read on the main thread in onHandshake and onConnectionClosed.
     */
    private ResultCallback loginCallback;
    private ResultCallback closeCallback;

    public static ImClient getInstance() {
        return INSTANCE;
    }

    /**
     * Signs user (with its token) in: opens its store and connects. loginCallback hears the
     * handshake's result, closeCallback when the server closes the connection; both may be null.
     */
    public void login(IMMessage user, ResultCallback loginCallback, ResultCallback closeCallback) {
        // Any earlier connection is closed and its pending requests are failed. onFrameReceived
        // then drops late frames from that connection.
        disconnect();
        this.user = user;
        this.loginCallback = loginCallback;
        this.closeCallback = closeCallback;
        MessageDbHelper.open(user.getUin());
        UnreadCounter.getInstance().notifyChanged();
        connect();
    }

    /**
     * Signs out: the user is forgotten and the connection closed.
     */
    public synchronized void disconnect() {
        // Clearing user first makes a connect thread that is still opening its socket close that
        // socket instead of keeping it.
        user = null;
        connected = false;
        if (connection != null) {
            connection.close();
            connection = null;
        }
        // remove returns null when a reply has already taken the callback, so no callback runs
        // twice.
        for (String requestId : requests.keySet()) {
            ReplyCallback callback = requests.remove(requestId);
            if (callback != null) {
                IMSApplication.getInstance().getMainHandler().post(() -> callback.onReply(failure(requestId)));
            }
        }
    }

    /**
     * Connects again when the user is signed in and the connection was lost.
     */
    public synchronized void checkConnection() {
        // connection stays null while a connect thread is still opening its socket, so a second
        // call can start another attempt. connect keeps the first socket to register and closes
        // the other.
        if (user != null && connection == null) {
            connect();
        }
    }

    /**
     * The signed-in user's profile changed; the token stays.
     */
    public void updateUser(IMMessage profile) {
        // user is read once so that a concurrent disconnect cannot null it between the check and
        // getToken. When no one is signed in, the profile is ignored.
        IMMessage current = user;
        if (current != null) {
            profile.setToken(current.getToken());
            user = profile;
        }
    }

    public IMMessage getUser() {
        return user;
    }

    public long getUid() {
        IMMessage current = user;
        return current == null ? 0 : current.getUin();
    }

    public boolean isConnected() {
        return connected;
    }

    public MessageHandler getMessageHandler() {
        return handler;
    }

    public boolean isBlocked(long uin) {
        return MessageDbManager.getInstance().isBlocked(uin);
    }

    public void setBlocked(long uin, boolean blocked) {
        MessageDbManager.getInstance().setBlocked(uin, blocked);
    }

    public void deleteConversation(long uin) {
        MessageDao.getInstance().deleteConversation(uin);
    }

    public int getTotalUnread() {
        return UnreadCounter.getInstance().getTotalUnread();
    }

    public void addUnreadListener(UnreadCounter.Listener listener) {
        UnreadCounter.getInstance().addListener(listener);
    }

    public void sendMessage(MessageRecord record, IMMessage peer) {
        sendMessageWithFlag(record, peer, false);
    }

    /**
     * Stores the record (unless isRecordNotSent says it is stored already) and sends it to the
     * peer. The record stays SENDING until the server's reply, then RECV_UNREADED or SEND_FAIL;
     * without a connection it fails at once.
     */
    public void sendMessageWithFlag(MessageRecord record, IMMessage peer, boolean isRecordNotSent) {
        // The record is stored before the connection check, so a record that cannot be sent is
        // still kept for resend.
        if (!isRecordNotSent) {
            handler.saveMessage(record, peer);
        }
        if (!connected) {
            // Offline, no frame is built, and MediaCallManager hears of the failure instead of
            // MessageHandler.onSendReply.
            MediaCallManager.getInstance().notifySendFailed(record);
            return;
        }
        request(FrameBuilder.buildChatMessage(record, peer.getToUid()), reply -> handler.onSendReply(record, reply));
    }

    /**
     * Sends a failed record again.
     */
    public void resend(MessageRecord record, IMMessage peer) {
        // The record is marked SENDING in memory and in the store before sending. -1 is the seq
        // value that MessageDao.updateStatus reads as "keep the stored seq". isRecordNotSent set
        // to true skips storing the record again.
        record.status = MessageStatus.SENDING;
        handler.updateMessageStatus(record.msgId, -1, MessageStatus.SENDING);
        sendMessageWithFlag(record, peer, true);
    }

    /**
     * Sends a frame; reqName only names it in the log. Without a connection the frame is dropped.
     */
    public void sendFrame(PbFrame.Frame frame, String reqName) {
        // The send targets the socket read here even if disconnect clears the field meanwhile. It
        // runs later on the io thread, where an IOException is only logged.
        SocketConnection c = connection;
        if (c == null) {
            IMLogger.warn("socket", "not connected, dropped " + frame.getCmd() + " " + reqName);
            return;
        }
        io.execute(() -> {
            try {
                c.send(frame);
            } catch (IOException e) {
                IMLogger.warn("socket", "send failed: " + e);
            }
        });
    }

    /**
     * Sends a request; callback hears its reply, or at once a reply with code -1 when there is no
     * connection.
     */
    public void request(PbFrame.Frame frame, ReplyCallback callback) {
        // request checks connected, so it waits for a successful handshake, while sendFrame
        // already sends once a socket exists.
        if (!connected) {
            callback.onReply(failure(frame.getRequestId()));
            return;
        }
        // The callback is registered before sending, so the reply always finds it.
        requests.put(frame.getRequestId(), callback);
        sendFrame(frame, frame.getCmd());
    }

    public void addListener(ChatEventListener listener) {
        chatListeners.add(listener);
    }

    public void removeListener(ChatEventListener listener) {
        chatListeners.remove(listener);
    }

    public void addListener(MessageCallback listener) {
        callbacks.add(listener);
    }

    public void removeListener(MessageCallback listener) {
        callbacks.remove(listener);
    }

    public void addListener(IMMediaCallListener listener) {
        mediaCallListeners.add(listener);
    }

    public void removeListener(IMMediaCallListener listener) {
        mediaCallListeners.remove(listener);
    }

    public void addListener(IMLiveVideoListener listener) {
        liveVideoListeners.add(listener);
    }

    public void removeListener(IMLiveVideoListener listener) {
        liveVideoListeners.remove(listener);
    }

    public void addListener(ImEventListener listener) {
        eventListeners.add(listener);
    }

    public void removeListener(ImEventListener listener) {
        eventListeners.remove(listener);
    }

    public void addListener(LiveMsgListener listener) {
        // The dispatcher is looked up with the current connection, which is null before connect
        // sets it.
        LiveMessageDispatcher.getInstance(connection).addListener(listener);
    }

    public void removeListener(LiveMsgListener listener) {
        LiveMessageDispatcher.getInstance(connection).removeListener(listener);
    }

    private synchronized void connect() {
        // user is captured now so that, after the slow socket open, the thread can tell whether
        // the user was signed out or replaced.
        IMMessage me = user;
        String url = AppPrefs.getInstance().getImUrl();
        Thread connecting = new Thread(() -> {
            try {
                URI uri = URI.create(url);
                // Without an explicit port, https gets 443 and any other scheme gets 80. A URL
                // with port 8443 keeps 8443.
                int port = uri.getPort() > 0 ? uri.getPort() : "https".equals(uri.getScheme()) ? 443 : 80;
                SocketConnection c = new SocketConnection(uri.getHost(), port, new SocketConnection.Listener() {
                    @Override
                    public void onFrame(SocketConnection from, PbFrame.Frame frame) {
                        // Frames and close notices are posted to the main thread, so all handling
                        // and listener calls happen there.
                        IMSApplication.getInstance().getMainHandler().post(() -> onFrameReceived(from, frame));
                    }

                    @Override
                    public void onClosed(SocketConnection from) {
                        IMSApplication.getInstance().getMainHandler().post(() -> onConnectionClosed(from));
                    }
                });
                // Inside a lambda, this is the client. The lock orders this check against
                // disconnect and onConnectionClosed.
                synchronized (this) {
                    // A socket that opens after sign-out, after another login, or after another
                    // attempt set connection is closed and dropped.
                    if (user != me || connection != null) {
                        c.close();
                        return;
                    }
                    connection = c;
                }
                // The handshake is not registered in requests, so its reply falls through to the
                // HANDSHAKE check in onFrameReceived.
                HandshakeInfoBuilder.HandshakeInfo info = HandshakeInfoBuilder.newBuilder()
                        .setToken(me.getToken()).setDeviceId(ImConfig.deviceId).build();
                info.pushToken = ImConfig.pushToken;
                c.send(FrameBuilder.buildHandshake(info));
            } catch (IOException | IllegalArgumentException e) {
                IMLogger.warn("socket", "connect to " + url + " failed: " + e);
            }
        }, "im-connect");
        connecting.setDaemon(true);
        connecting.start();
    }

    private void onFrameReceived(SocketConnection from, PbFrame.Frame frame) {
        // Frames from a socket that is no longer current, after disconnect or a newer connect, are
        // dropped.
        if (from != connection) {
            return;
        }
        // The null check is needed because ConcurrentHashMap.remove throws on a null key.
        ReplyCallback callback = frame.getRequestId() == null ? null : requests.remove(frame.getRequestId());
        if (callback != null) {
            callback.onReply(frame);
        } else if (PbFrame.Cmd.rsp(PbFrame.Cmd.HANDSHAKE).equals(frame.getCmd())) {
            onHandshake(frame.getRspHead());
        } else {
            handler.handle(frame);
        }
    }

    private void onHandshake(PbCommon.RspHead head) {
        // A missing head counts as failure code -1.
        int code = head == null ? -1 : head.getCode();
        IMLogger.info("socket", "handshake " + code);
        if (code == 0) {
            connected = true;
            MediaCallManager.getInstance().sendHandshakeUpdate();
        } else {
            // A refused handshake signs out fully and clears user, so checkConnection will not
            // reconnect. loginCallback still hears the code.
            disconnect();
        }
        if (loginCallback != null) {
            loginCallback.onResult(new MessageResult(code, head == null ? "" : head.getDesc()));
        }
    }

    private static PbFrame.Frame failure(String requestId) {
        // The failure reply carries the request id and a head with code -1 and desc "not
        // connected".
        return new PbFrame.Frame(null, requestId, 0, 0, new PbCommon.RspHead(-1, "not connected"), null);
    }

    private void onConnectionClosed(SocketConnection from) {
        synchronized (this) {
            // A close from a socket already replaced, or dropped by disconnect, is ignored. Only
            // the live connection's close fails requests and reaches closeCallback.
            if (from != connection) {
                return;
            }
            // user is kept, so checkConnection can connect again later.
            connection = null;
            connected = false;
        }
        // This already runs on the main thread, so the callbacks are called directly rather than
        // posted.
        for (String requestId : requests.keySet()) {
            requests.remove(requestId).onReply(failure(requestId));
        }
        IMLogger.info("socket", "connection closed");
        if (closeCallback != null) {
            closeCallback.onResult(new MessageResult(-1, "closed"));
        }
    }
}
