/*
 * Runs chat, gift and call flows against in-process REST and IM servers that setUp creates, with
 * the app's URLs pointed at them and a user and token made for each side. User A is the app under
 * test. A either launches through the launcher (startAppSignedInAsA) or logs straight into
 * ImClient (loginA). User B is a raw SocketConnection, and every frame it receives lands in
 * toOther in order. until drives the app host and waitFor idles the main looper; both fail after
 * 30 seconds of real time.
 */
package com.cloud.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cloud.im.adapter.IMMediaCallAdapter;
import com.cloud.im.call.MediaCallManager;
import com.cloud.im.callback.MessageCallbackAdapter;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.db.unread.UnreadCounter;
import com.cloud.im.frame.FrameBuilder;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.handshake.HandshakeInfoBuilder;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallPreparedInfo;
import com.cloud.im.model.mediacall.MediaCallState;
import com.cloud.im.model.mediacall.MediaCallType;
import com.cloud.im.model.message.GiftData;
import com.cloud.im.model.message.MediaCallData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.TextData;
import com.cloud.im.model.type.EventType;
import com.cloud.im.model.type.GiftScene;
import com.cloud.im.model.type.MessageDirection;
import com.cloud.im.model.type.MessageStatus;
import com.cloud.im.model.type.MessageType;
import com.cloud.im.parser.MessageParser;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.dispatch.SocketConnection;
import com.cloud.im.util.IdGenerator;
import com.google.gson.Gson;
import com.prisatec.android.R;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.prefs.VipPopupManager;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.ui.me.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import host.AppHost;
import standin.Servers;
import standin.rest.State;

/**
 * Two users chat through the IM stand-in: the app (user A) and a second connection made with the
 * IM client's own classes (user B).
 */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {

    /**
     * User ids issued by the REST server's state; A is the app's user and B is the socket's user.
     */
    private long A;
    private long B;
    private String tokenA;
    private State.User userA;
    private final AppHost app = new AppHost();
    private String tokenB;
    private Servers servers;
    private SocketConnection other;
    /**
     * Every frame B's socket receives, in order: server replies and notifications alike. poll
     * returns null after 30 seconds with no frame.
     */
    private final BlockingQueue<PbFrame.Frame> toOther = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        servers = new Servers();
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setApiUrl(servers.rest.url());
        prefs.setEventUrl(servers.rest.url());
        prefs.setUploadUrl(servers.rest.url());
        prefs.setImUrl(servers.im.url());
        State state = servers.rest.state;
        userA = state.newUser("im-test-a", 1);
        userA.nickname = "Ana";
        State.User b = state.newUser("im-test-b", 1);
        A = userA.userId;
        B = b.userId;
        tokenA = state.issueToken(userA);
        tokenB = state.issueToken(b);
    }

    @After
    public void tearDown() throws Exception {
        // ImClient is a singleton, so it is disconnected here, and a test that never connected B
        // has no socket to close.
        ImClient.getInstance().disconnect();
        if (other != null) {
            other.close();
        }
        servers.im.close();
        servers.rest.stop();
    }

    @Test
    public void textGoesBothWaysFromTheAppsStart() throws Exception {
        startAppSignedInAsA();
        connectB();

        other.send(FrameBuilder.buildChatMessage(fromB("hi A"), A));
        // The first frame back is the server's reply to B's send, and code 0 means it was
        // accepted.
        assertEquals(0, toOther.poll(30, TimeUnit.SECONDS).getRspHead().getCode());
        // The unread count for B's conversation reaches 1 once the app has stored the message.
        until(() -> UnreadCounter.getInstance().getUnreadCount(B) == 1);
        // Received text messages from B between time 0 and now; the one from B comes first.
        List<MessageRecord> received = MessageDao.getInstance().queryMessages(B, MessageDirection.RECV,
                new MessageType[]{MessageType.TEXT}, 0, System.currentTimeMillis());
        assertEquals("hi A", received.get(0).content);
        // The home screen's message dot shows once there is an unread message.
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.message_dot).getVisibility());

        MessageRecord sent = OutgoingMessageBuilder.newBuilder(B).text("hello B").build();
        MediaCallManager.getInstance().sendMessage(sent, MessageDbManager.getInstance().getLatestMessage(B));
        // The record is already stored as SENDING before any reply arrives.
        assertEquals(MessageStatus.SENDING, MessageDao.getInstance().getMessage(sent.msgId).status);
        // B gets the message as a CHAT_NOTIFY frame carrying the same content.
        PbFrame.Frame got = toOther.poll(30, TimeUnit.SECONDS);
        assertEquals(PbFrame.Cmd.CHAT_NOTIFY, got.getCmd());
        assertEquals("hello B", got.getBody(MessageRecord.class).content);
        // The sender's stored copy ends in RECV_UNREADED.
        until(() -> MessageDao.getInstance().getMessage(sent.msgId).status == MessageStatus.RECV_UNREADED);
    }

    @Test
    public void recordForOfflineUserArrivesWhenTheAppStarts() throws Exception {
        // B sends before A's app runs at all; the server still accepts it with code 0.
        connectB();
        other.send(FrameBuilder.buildChatMessage(fromB("while you were away"), A));
        assertEquals(0, toOther.poll(30, TimeUnit.SECONDS).getRspHead().getCode());

        startAppSignedInAsA();
        // The held message arrives once A's app connects, counts as unread and is flagged offline.
        until(() -> ImClient.getInstance().getTotalUnread() == 1);
        MessageRecord record = MessageDao.getInstance().getLastMessage(B);
        assertEquals("while you were away", record.content);
        assertTrue(record.offline);
    }

    @Test
    public void recordStillSendingAtSignOutEndsFailed() throws Exception {
        // Only A is connected, and disconnect follows the send at once.
        loginA();
        MessageRecord sent = OutgoingMessageBuilder.newBuilder(B).text("bye").build();
        MediaCallManager.getInstance().sendMessage(sent, peer(B));
        ImClient.getInstance().disconnect();
        // Waits for the record to leave SENDING, and then it must be SEND_FAIL.
        waitFor(() -> MessageDao.getInstance().getMessage(sent.msgId).status != MessageStatus.SENDING);
        assertEquals(MessageStatus.SEND_FAIL, MessageDao.getInstance().getMessage(sent.msgId).status);
    }

    @Test
    public void giftIsChargedToTheSenderOrRefused() throws Exception {
        loginA();
        connectB();
        List<EventType> results = new ArrayList<>();
        ImClient.getInstance().addListener(new MessageCallbackAdapter() {
            @Override
            public void onMessageSent(EventType result, Object extra) {
                results.add(result);
            }
        });
        // A 30-diamond gift named Rose.
        IMGiftBean rose = MessageParser.GSON.fromJson("{id:'rose',diamond:30,name:'Rose'}", IMGiftBean.class);

        MediaCallManager.getInstance().sendGift(B, peer(B), rose, GiftScene.NORMAL, 1);
        waitFor(() -> results.size() == 1);
        // A's starting balance is refused for this gift, and nothing is sent to B.
        assertEquals(EventType.INSUFFICIENT_BALANCE, results.get(0));
        assertTrue(toOther.isEmpty());

        // Gives A 100 gems directly in the server's state.
        servers.rest.state.users.get(A).gems = 100;
        MediaCallManager.getInstance().sendGift(B, peer(B), rose, GiftScene.NORMAL, 2);
        // This time B receives the gift message carrying the rose's id.
        assertEquals("rose", ((GiftData) toOther.poll(30, TimeUnit.SECONDS).getBody(MessageRecord.class).extensionData).giftId);
        waitFor(() -> results.size() == 2);
        assertEquals(EventType.GIFT_SENT_SUCCESS, results.get(1));
        // A is charged 60 of its 100 gems, and B's diamonds end at 60.
        assertEquals(40, servers.rest.state.users.get(A).gems);
        assertEquals(60, servers.rest.state.users.get(B).diamonds);
    }

    @Test
    public void unansweredCallEndsAsNoAnswerForTheCaller() throws Exception {
        loginA();
        connectB();
        List<Object> events = new ArrayList<>();
        ImClient.getInstance().addListener(new IMMediaCallAdapter() {
            @Override
            public void onPrepared(IMMediaCallPreparedInfo info) {
                events.add(info);
            }

            @Override
            public void onFinished(IMMediaCallFinishInfo info) {
                events.add(info.finishType);
            }
        });

        // A calls B on video in room-1; B gets MEDIA_CALL_NOTIFY, and A's listener gets onPrepared
        // first.
        MediaCallManager.getInstance().startMediaCall(B, peer(B), "room-1", MediaCallType.VIDEO);
        assertEquals(PbFrame.Cmd.MEDIA_CALL_NOTIFY, toOther.poll(30, TimeUnit.SECONDS).getCmd());
        waitFor(() -> events.size() == 1);
        // idleFor runs the main-looper tasks that fall due within callTimeout plus one second, so
        // the call times out without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ImConfig.callTimeout + 1000));

        // The second event is the finish type NOT_ANSWER, and the call is stored as a
        // MEDIA_CALL_CANCEL record with the desc "No answer".
        assertEquals(MediaCallState.NOT_ANSWER, events.get(1));
        MessageRecord record = MessageDao.getInstance().getLastMessage(B);
        assertEquals(MessageType.MEDIA_CALL_CANCEL, record.msgType);
        assertEquals("No answer", ((MediaCallData) record.extensionData).desc);
    }

    /**
     * A's session as login leaves it, then the app from its launcher; the home screen signs A in
     * to the IM server.
     */
    private void startAppSignedInAsA() {
        AppPrefs.getInstance().setToken(tokenA);
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(userA), UserInfo.class));
        // Turned off so that no permission dialog is shown at launch.
        AppPrefs.getInstance().setShowPermissionDialog(false);
        // the day's VIP popup already seen
        VipPopupManager.getInstance().setLastPopupTime(System.currentTimeMillis());
        app.launch();
        app.advance(2500);
        // Launch counts as done only when the home screen is on top and the IM socket is up.
        until(() -> app.top() instanceof HomeActivity && ImClient.getInstance().isConnected());
    }

    /**
     * For tests that launched the app: each pass lets the app host settle for 30, until the
     * condition holds or 30 seconds of real time pass.
     */
    private void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            app.settle(30);
        }
    }

    /**
     * Logs A into ImClient directly, without launching any screen.
     */
    private void loginA() {
        IMMessage me = peer(A);
        me.setToken(tokenA);
        ImClient.getInstance().login(me, null, null);
        waitFor(() -> ImClient.getInstance().isConnected());
    }

    private void connectB() throws Exception {
        String[] hostPort = servers.im.url().replace("http://", "").replace("/", "").split(":");
        other = new SocketConnection(hostPort[0], Integer.parseInt(hostPort[1]), new SocketConnection.Listener() {
            @Override
            public void onFrame(SocketConnection connection, PbFrame.Frame frame) {
                toOther.add(frame);
            }

            @Override
            public void onClosed(SocketConnection connection) {
            }
        });
        // B's handshake uses B's token, and the server's reply must carry code 0.
        other.send(FrameBuilder.buildHandshake(HandshakeInfoBuilder.newBuilder().setToken(tokenB).build()));
        assertEquals(0, toOther.poll(30, TimeUnit.SECONDS).getRspHead().getCode());
    }

    /**
     * Builds a text record the way B's client would send it: direction SEND, status SENDING, in
     * conversation A.
     */
    private MessageRecord fromB(String text) {
        MessageRecord record = new MessageRecord();
        record.msgId = IdGenerator.generateId();
        record.fromId = B;
        record.convId = A;
        record.fromNick = "user " + B;
        record.content = text;
        record.extensionData = new TextData(text);
        record.msgType = MessageType.TEXT;
        record.direction = MessageDirection.SEND;
        record.status = MessageStatus.SENDING;
        record.timestamp = System.currentTimeMillis();
        return record;
    }

    /**
     * An IM user with only a uin and the nickname "user <uin>".
     */
    private static IMMessage peer(long uin) {
        IMMessage user = new IMMessage();
        user.setUin(uin);
        user.setNickname("user " + uin);
        return user;
    }

    /**
     * For tests that never launched the app: each pass runs the main looper's ready tasks, then
     * sleeps 10 ms so socket threads can progress, until the condition holds or 30 seconds pass.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt during the sleep fails the test as a RuntimeException.
                throw new RuntimeException(e);
            }
        }
    }
}
