package standin.im;

import com.cloud.im.model.live.InviteEnterRoomData;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.message.GiftData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.type.MessageType;
import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbFrame.Cmd;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.socket.dispatch.SocketConnection;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the app's IM server, on loopback: takes the IM client's connections and
 * handshakes (with a token the REST stand-in issued), relays chat records, gifts, call and
 * live-video frames between connected users, keeps records for users who are offline and hands
 * them over when they connect, and tells the REST stand-in of each record it relays. A translation
 * answers the price (the code) until the user bought it, then the text marked with the user's
 * language. It speaks the client's own frames (com.cloud.im.proto).
 */
public class ImServer implements Closeable {

    /** how long a call may last, ms */
    static final long CALL_TIME = 600_000L;
    static final int OK = 0;
    static final int INSUFFICIENT_BALANCE = 1;
    static final int OTHER_BUSY = 4;
    static final int BAD_TOKEN = 401;

    private final Accounts accounts;
    private final ServerSocket serverSocket;
    private final Map<SocketConnection, Long> users = new HashMap<>();
    private final Map<Long, SocketConnection> online = new HashMap<>();
    private final Map<Long, List<MessageRecord>> offline = new HashMap<>();
    private final Map<Long, String> languages = new HashMap<>();
    private final List<Call> calls = new ArrayList<>();
    private final AtomicLong seq = new AtomicLong();

    /** a call or live video between two users, accepted once the callee took it */
    private static class Call {
        long caller;
        long callee;
        PbLiveConnect.LiveConnect request;
        boolean accepted;

        long peer(long uid) {
            return uid == caller ? callee : caller;
        }
    }

    public ImServer(Accounts accounts) throws IOException {
        this.accounts = accounts;
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "im-standin");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * The URL the app's IM setting (AppPrefs.setImUrl) takes.
     */
    public String url() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/";
    }

    public synchronized boolean isOnline(long uid) {
        return online.containsKey(uid);
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        synchronized (this) {
            for (SocketConnection connection : users.keySet()) {
                connection.close();
            }
        }
    }

    private void acceptLoop() {
        try {
            while (true) {
                Socket socket = serverSocket.accept();
                SocketConnection connection = new SocketConnection(socket, new SocketConnection.Listener() {
                    @Override
                    public void onFrame(SocketConnection from, PbFrame.Frame frame) {
                        handle(from, frame);
                    }

                    @Override
                    public void onClosed(SocketConnection from) {
                        closed(from);
                    }
                });
                synchronized (this) {
                    users.putIfAbsent(connection, null);
                }
            }
        } catch (IOException closed) {
            // the server was closed
        }
    }

    private synchronized void handle(SocketConnection from, PbFrame.Frame frame) {
        Long uid = users.get(from);
        String cmd = frame.getCmd();
        if (Cmd.HANDSHAKE.equals(cmd)) {
            handshake(from, frame);
        } else if (uid == null) {
            from.close();
        } else if (Cmd.CHAT.equals(cmd)) {
            chat(uid, frame);
        } else if (Cmd.LIVE_ROOM_MSG.equals(cmd)) {
            liveRoomMessage(uid, frame);
        } else if (cmd.startsWith("kMediaCall") || cmd.startsWith("kLive")) {
            call(uid, frame, frame.getBody(PbLiveConnect.LiveConnect.class));
        } else if (Cmd.IS_ONLINE.equals(cmd)) {
            reply(uid, frame, OK, online.containsKey(frame.getToUin()));
        } else if (Cmd.TRANSLATE.equals(cmd)) {
            int price = accounts.translationPrice(uid);
            // No text is translated: once translation is bought, the answer is the body's first
            // string prefixed with the user's language in brackets, e.g. "[fr] hello".
            reply(uid, frame, price, price > 0 ? null : "[" + languages.get(uid) + "] " + frame.getBody(String[].class)[0]);
        } else if (Cmd.HANDSHAKE_UPDATE.equals(cmd)) {
            languages.put(uid, frame.getBody(PbHandshake.class).language);
            reply(uid, frame, OK, null);
        } else if (Cmd.QUESTION_REPORT.equals(cmd)) {
            reply(uid, frame, OK, null);
        }
    }

    private void handshake(SocketConnection from, PbFrame.Frame frame) {
        String token = frame.getBody(PbHandshake.class).token;
        Long uid = token == null ? null : accounts.uidForToken(token);
        if (uid == null) {
            write(from, rsp(frame, BAD_TOKEN, null));
            from.close();
            return;
        }
        SocketConnection old = online.put(uid, from);
        if (old != null && old != from) {
            users.remove(old);
            old.close();
        }
        users.put(from, uid);
        write(from, rsp(frame, OK, null));
        List<MessageRecord> waiting = offline.remove(uid);
        if (waiting != null) {
            write(from, new PbFrame.Frame(Cmd.OFFLINE_NOTIFY, null, 0, uid, null, waiting));
        }
    }

    private void chat(long uid, PbFrame.Frame frame) {
        MessageRecord record = frame.getBody(MessageRecord.class);
        long to = frame.getToUin();
        record.fromId = uid;
        if (record.extensionData instanceof GiftData) {
            GiftData gift = (GiftData) record.extensionData;
            if (!accounts.payGift(uid, to, gift.diamond * Math.max(gift.num, 1))) {
                reply(uid, frame, INSUFFICIENT_BALANCE, null);
                return;
            }
        }
        record.seq = (int) seq.incrementAndGet();
        accounts.relayed(uid, to, record);
        if (record.msgType == MessageType.MEDIA_CALL_END || record.msgType == MessageType.MEDIA_CALL_CANCEL
                || record.msgType == MessageType.MEDIA_CALL_DECLINE) {
            calls.removeIf(c -> c.caller == uid && c.callee == to || c.caller == to && c.callee == uid);
        }
        reply(uid, frame, OK, (long) record.seq);
        if (accounts.blocks(to, uid)) {
            return;
        }
        if (online.containsKey(to)) {
            send(to, new PbFrame.Frame(Cmd.CHAT_NOTIFY, record.msgId, uid, to, null, record));
        } else {
            offline.computeIfAbsent(to, k -> new ArrayList<>()).add(record);
        }
    }

    private void liveRoomMessage(long uid, PbFrame.Frame frame) {
        LiveMessage message = frame.getBody(LiveMessage.class);
        message.fromUin = uid;
        PbFrame.Frame notify = new PbFrame.Frame(Cmd.LIVE_ROOM_MSG_NOTIFY, message.msgId, uid, 0, null, message);
        if (message.extData instanceof InviteEnterRoomData) {
            for (long to : ((InviteEnterRoomData) message.extData).toUinList) {
                send(to, notify);
            }
            send(uid, notify);
        } else {
            for (long to : new ArrayList<>(online.keySet())) {
                send(to, notify);
            }
        }
    }

    /**
     * Calls (kMediaCall*) and live videos (kLive*): the same steps under two sets of commands.
     */
    private void call(long uid, PbFrame.Frame frame, PbLiveConnect.LiveConnect body) {
        String cmd = frame.getCmd();
        long to = frame.getToUin();
        body.fromUin = uid;
        if (Cmd.MEDIA_CALL.equals(cmd) || Cmd.LIVE_CONNECT.equals(cmd)) {
            boolean live = Cmd.LIVE_CONNECT.equals(cmd);
            if (!online.containsKey(to) || find(to) != null || find(uid) != null) {
                reply(uid, frame, OTHER_BUSY, body);
                return;
            }
            Call call = new Call();
            call.caller = uid;
            call.callee = to;
            call.request = body;
            calls.add(call);
            body.duration = CALL_TIME;
            send(to, new PbFrame.Frame(live ? Cmd.LIVE_CONNECT_NOTIFY : Cmd.MEDIA_CALL_NOTIFY, frame.getRequestId(), uid, to, null, body));
            reply(uid, frame, OK, body);
            return;
        }
        Call call = find(uid);
        if (call == null) {
            return;
        }
        long peer = call.peer(uid);
        if (Cmd.MEDIA_CALL_ACCEPT.equals(cmd) || Cmd.LIVE_ACCEPT.equals(cmd)) {
            call.accepted = true;
            if (Cmd.LIVE_ACCEPT.equals(cmd)) {
                send(peer, new PbFrame.Frame(Cmd.LIVE_ACCEPT_NOTIFY, frame.getRequestId(), uid, peer, null, body));
            } else {
                send(peer, new PbFrame.Frame(Cmd.MEDIA_CALL_ACCEPT_NOTIFY, frame.getRequestId(), uid, peer, null, body));
                call.request.duration = CALL_TIME;
                send(peer, new PbFrame.Frame(Cmd.MEDIA_CALL_CONNECT_NOTIFY, frame.getRequestId(), uid, peer, null, call.request));
                send(uid, new PbFrame.Frame(Cmd.MEDIA_CALL_CONNECT_NOTIFY, frame.getRequestId(), peer, uid, null, call.request));
            }
        } else if (Cmd.LIVE_CANCEL.equals(cmd) || Cmd.LIVE_CLOSE.equals(cmd)) {
            calls.remove(call);
            send(peer, new PbFrame.Frame(Cmd.LIVE_CANCEL.equals(cmd) ? Cmd.LIVE_CANCEL_NOTIFY : Cmd.LIVE_CLOSE_NOTIFY,
                    frame.getRequestId(), uid, peer, null, body));
            reply(uid, frame, OK, body);
        } else if ((Cmd.MEDIA_CALL_PERMISSION.equals(cmd) || Cmd.LIVE_PERMISSION.equals(cmd)) && call.accepted) {
            body.fromUin = peer;
            body.roomId = call.request.roomId;
            body.streamId = call.request.streamId;
            body.leftTime = CALL_TIME - body.duration;
            reply(uid, frame, OK, body);
        }
    }

    private Call find(long uid) {
        for (Call call : calls) {
            if (call.caller == uid || call.callee == uid) {
                return call;
            }
        }
        return null;
    }

    private synchronized void closed(SocketConnection connection) {
        Long uid = users.remove(connection);
        if (uid != null && online.get(uid) == connection) {
            online.remove(uid);
            calls.removeIf(c -> c.caller == uid || c.callee == uid);
        }
    }

    private void reply(long uid, PbFrame.Frame request, int code, Object body) {
        send(uid, rsp(request, code, body));
    }

    private static PbFrame.Frame rsp(PbFrame.Frame request, int code, Object body) {
        return new PbFrame.Frame(Cmd.rsp(request.getCmd()), request.getRequestId(), 0, 0, new PbCommon.RspHead(code, null), body);
    }

    private void send(long uid, PbFrame.Frame frame) {
        SocketConnection connection = online.get(uid);
        if (connection != null) {
            write(connection, frame);
        }
    }

    private static void write(SocketConnection connection, PbFrame.Frame frame) {
        try {
            connection.send(frame);
        } catch (IOException e) {
            connection.close();
        }
    }

    /** the part of the handshake the stand-in reads */
    private static class PbHandshake {
        String token;
        String language;
    }
}
