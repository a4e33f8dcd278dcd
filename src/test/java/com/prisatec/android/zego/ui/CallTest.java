package com.prisatec.android.zego.ui;

import static com.prisatec.android.zego.Peer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cloud.im.ImClient;
import com.cloud.im.ImConfig;
import com.cloud.im.adapter.IMMediaCallAdapter;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.frame.FrameBuilder;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.message.MediaCallData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallPreparedInfo;
import com.cloud.im.model.mediacall.MediaCallType;
import com.cloud.im.model.type.MessageType;
import com.cloud.im.proto.PbFrame.Cmd;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.util.IdGenerator;
import com.prisatec.android.R;
import com.prisatec.android.network.model.HomeCard;
import com.prisatec.android.network.model.StreamPrepareResult;
import com.prisatec.android.ui.pay.PayActivity;
import com.prisatec.android.zego.Peer;
import com.prisatec.android.zego.stream.StreamManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.Servers;
import standin.rest.State;

/**
 * Video calls between the app's user and another user (a second IM connection), through the
 * REST and IM stand-ins and the live-video stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private Servers servers;
    private State.User me;
    private Peer other;
    /**
     * Set by call() and by the incoming-call test; null when neither ran.
     */
    private ActivityController<LiveActivity> screen;
    /**
     * Starts LiveActivity from an incoming call as the home screen does. Robolectric only records
     * the start, so the test builds the activity from the recorded intent; only the decline test
     * registers this listener.
     */
    private final IMMediaCallAdapter homeScreen = new IMMediaCallAdapter() {
        @Override
        public void onComingIn(IMMediaCallConnectInfo info) {
            HomeCard card = new HomeCard();
            card.setUid(info.fromUin);
            card.setRoomId(info.roomId);
            LiveActivity.startLiveCall(RuntimeEnvironment.getApplication(), card, false, true, info.duration);
        }
    };

    @Before
    public void setUp() throws Exception {
        servers = new Servers();
        me = Peer.newUser(servers, "Ann", 1, 100);
        // The Peer constructor completes Bob's IM handshake and asserts a response code of 0
        // before returning.
        other = new Peer(servers, Peer.newUser(servers, "Bob", 1, 100));
        // signIn also disconnects ImClient first, so a connection left by an earlier test is
        // dropped before Ann connects.
        Peer.signIn(servers, me);
        Peer.connect(me);
    }

    @After
    public void tearDown() throws Exception {
        // Skips teardown when the activity was already destroyed; ActivityController would
        // otherwise drive it through pause, stop and destroy again.
        if (screen != null && !screen.get().isDestroyed()) screen.pause().stop().destroy();
        // ImClient is a process-wide singleton, so the listener and the connection are cleared
        // here, before the next test signs in again.
        ImClient.getInstance().removeListener(homeScreen);
        ImClient.getInstance().disconnect();
        other.close();
        servers.im.close();
        servers.rest.stop();
    }

    @Test
    public void callIsAnsweredAndHungUpWithItsRecordOnBothSides() throws Exception {
        LiveActivity call = call();
        // next skips any earlier frames, up to the call notification; its roomId is echoed in
        // Bob's accept.
        PbLiveConnect.LiveConnect request = other.next(Cmd.MEDIA_CALL_NOTIFY).getBody(PbLiveConnect.LiveConnect.class);
        other.send(FrameBuilder.buildMediaCallAccept(other.user.userId, me.userId, IdGenerator.generate(), request.roomId, MediaCallType.VIDEO));
        waitFor(() -> call.findViewById(R.id.btn_close).isShown());
        assertFalse(call.findViewById(R.id.btn_cancel).isShown());

        // Moves the main looper's clock three seconds, so the end record carries a duration of at
        // least 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        call.findViewById(R.id.btn_close).performClick();

        MessageRecord theirs = other.next(Cmd.CHAT_NOTIFY).getBody(MessageRecord.class);
        assertEquals(MessageType.MEDIA_CALL_END, theirs.msgType);
        assertTrue(((MediaCallData) theirs.extensionData).duration >= 3000);
        // The app stores its own copy of the end record under Bob's id, next to the one Bob
        // received.
        MessageRecord mine = MessageDao.getInstance().getLastMessage(other.user.userId);
        assertEquals(MessageType.MEDIA_CALL_END, mine.msgType);
        waitFor(call::isFinishing);
    }

    @Test
    public void declinedIncomingCallEndsWithTheDeclineRecord() throws Exception {
        ImClient.getInstance().addListener(homeScreen);
        IMMessage caller = new IMMessage();
        caller.setUin(other.user.userId);
        other.send(FrameBuilder.buildMediaCallRequest(caller, me.userId, 0, IdGenerator.generate(), "room-9", MediaCallType.VIDEO));
        // The first started activity is the one onComingIn launched; getNextStartedActivity then
        // takes its intent off the queue.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screen = Robolectric.buildActivity(LiveActivity.class, started).setup();
        LiveActivity call = screen.get();
        waitFor(() -> call.findViewById(R.id.btn_decline).isShown());

        call.findViewById(R.id.btn_decline).performClick();

        MessageRecord theirs = other.next(Cmd.CHAT_NOTIFY).getBody(MessageRecord.class);
        assertEquals(MessageType.MEDIA_CALL_DECLINE, theirs.msgType);
        assertEquals(MessageType.MEDIA_CALL_DECLINE, MessageDao.getInstance().getLastMessage(other.user.userId).msgType);
        waitFor(call::isFinishing);
    }

    @Test
    public void unansweredCallEndsAfterTheTimeout() throws Exception {
        // A one-element array, so the anonymous listener can set a flag the lambda below reads.
        boolean[] ringing = new boolean[1];
        IMMediaCallAdapter prepared = new IMMediaCallAdapter() {
            @Override
            public void onPrepared(IMMediaCallPreparedInfo info) {
                ringing[0] = true;
            }
        };
        ImClient.getInstance().addListener(prepared);
        LiveActivity call = call();
        other.next(Cmd.MEDIA_CALL_NOTIFY);
        // the timeout runs from the server's answer to the call, which may come after the ring
        waitFor(() -> ringing[0]);
        ImClient.getInstance().removeListener(prepared);

        // Advances the looper by the configured call timeout plus a 2000 ms margin, so the timeout
        // fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ImConfig.callTimeout + 2000));

        waitFor(call::isFinishing);
        // After the timeout, both sides hold a cancel record, not an end record.
        MessageRecord theirs = other.next(Cmd.CHAT_NOTIFY).getBody(MessageRecord.class);
        assertEquals(MessageType.MEDIA_CALL_CANCEL, theirs.msgType);
        assertEquals(MessageType.MEDIA_CALL_CANCEL, MessageDao.getInstance().getLastMessage(other.user.userId).msgType);
    }

    @Test
    public void callWithoutTheGemsOpensTheGemShopAndRingsNobody() throws Exception {
        // With no gems the call should not reach the IM server; call() still prepares the stream
        // first.
        me.gems = 0;
        LiveActivity call = call();

        // Ten seconds of looper time gives the screen time to send a call request if it would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(PayActivity.class.getName(), shadowOf(call).getNextStartedActivity().getComponent().getClassName());
        // received scans the frames still queued, and this test never takes any off, so every
        // frame Bob got is checked.
        assertFalse(other.received(Cmd.MEDIA_CALL_NOTIFY));
    }

    @Test
    public void aVoiceCallRingsAgainAfterTheCalleeDeclined() throws Exception {
        HomeCard card = new HomeCard();
        card.setUid(other.user.userId);
        // Two rounds: the second ring shows that a declined voice call does not keep the next one
        // from ringing.
        for (int call = 0; call < 2; call++) {
            ActivityController<VoiceCallActivity> voice = Robolectric.buildActivity(VoiceCallActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), VoiceCallActivity.class).putExtra("USER", card)).setup();
            PbLiveConnect.LiveConnect request = other.next(Cmd.MEDIA_CALL_NOTIFY).getBody(PbLiveConnect.LiveConnect.class);
            // Bob's decline is built by hand as a chat message carrying the room of the request
            // just received.
            MessageRecord decline = new MessageRecord();
            decline.msgId = IdGenerator.generateId();
            decline.fromId = other.user.userId;
            decline.msgType = MessageType.MEDIA_CALL_DECLINE;
            MediaCallData data = new MediaCallData();
            data.type = MediaCallType.VOICE;
            data.roomId = request.roomId;
            decline.extensionData = data;
            decline.timestamp = System.currentTimeMillis();
            other.send(FrameBuilder.buildChatMessage(decline, me.userId));
            waitFor(voice.get()::isFinishing);
            // Each round destroys its own screen, because the field screen, which tearDown cleans
            // up, is not used here.
            voice.pause().stop().destroy();
        }
    }

    /** The outgoing call as the home screen starts it: the stream prepared, then the call screen. */
    private LiveActivity call() {
        // Holds the result the callback delivers; waitFor polls it while running the main looper.
        StreamPrepareResult[] prepared = new StreamPrepareResult[1];
        StreamManager.getInstance().prepareStream(new StreamManager.PrepareCallback() {
            @Override
            public void onError(int code) {
                // A prepare failure ends the test with the server's error code.
                throw new AssertionError("prepare failed: " + code);
            }

            @Override
            public void onSuccess(StreamPrepareResult result) {
                prepared[0] = result;
            }
        }, other.user.userId, "", "", "");
        waitFor(() -> prepared[0] != null);
        HomeCard card = new HomeCard();
        card.setUid(other.user.userId);
        card.setNickname(other.user.nickname);
        // The prepared stream result goes into the call screen's intent, so the screen starts on
        // the stream the server prepared.
        screen = Robolectric.buildActivity(LiveActivity.class, LiveActivity.createFullIntent(RuntimeEnvironment.getApplication(),
                card, false, 0, false, -1, prepared[0], 0)).setup();
        return screen.get();
    }
}
