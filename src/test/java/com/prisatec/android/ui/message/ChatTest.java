package com.prisatec.android.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.ImClient;
import com.cloud.im.frame.FrameBuilder;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.handshake.HandshakeInfoBuilder;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.TextData;
import com.cloud.im.model.type.MessageDirection;
import com.cloud.im.model.type.MessageStatus;
import com.cloud.im.model.type.MessageType;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.dispatch.SocketConnection;
import com.cloud.im.util.IdGenerator;
import com.google.gson.Gson;
import com.prisatec.android.R;
import com.prisatec.android.network.model.ConfigInfo;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.me.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.im.Accounts;
import standin.im.ImServer;
import standin.rest.RestServer;
import standin.rest.State;

/**
 * User A chats with user B in IMChatActivity, through the IM stand-in; B is a second connection
 * made with the IM client's own classes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static final long A = 1001;
    private static final long B = 1002;

    private ImServer server;
    private RestServer rest;
    private SocketConnection other;
    private final BlockingQueue<PbFrame.Frame> toOther = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = new ImServer(new Accounts() {
            @Override
            public Long uidForToken(String token) {
                return "token-a".equals(token) ? A : "token-b".equals(token) ? B : null;
            }

            @Override
            public boolean payGift(long fromUid, long toUid, int gems) {
                return false;
            }

            @Override
            public boolean blocks(long user, long other) {
                return rest != null && rest.state.blocks.getOrDefault(user, Collections.emptySet()).contains(other);
            }
        });
        AppPrefs.getInstance().setImUrl(server.url());
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson("{\"userId\":" + A + ",\"nickname\":\"A\",\"userType\":1}", UserInfo.class));
    }

    @After
    public void tearDown() throws Exception {
        ImClient.getInstance().disconnect();
        if (other != null) {
            other.close();
        }
        server.close();
        if (rest != null) {
            rest.stop();
        }
    }

    @Test
    public void textGoesBothWaysInTheChat() throws Exception {
        login();
        connectB();
        IMChatActivity chat = openChat();

        type(chat, "hello B");
        PbFrame.Frame got = toOther.poll(5, TimeUnit.SECONDS);
        assertEquals("hello B", got.getBody(MessageRecord.class).content);

        other.send(FrameBuilder.buildChatMessage(fromB("hi A"), A));
        waitFor(() -> rowTexts(chat).contains("hi A"));
        assertTrue(rowTexts(chat).contains("hello B"));
    }

    @Test
    public void blockedUsersMessagesStop() throws Exception {
        rest = StandIns.rest();
        State.User me = new State.User();
        me.userId = A;
        rest.state.users.put(A, me);
        StandIns.signIn(rest, me);
        login();
        connectB();
        IMChatActivity chat = openChat();

        chat.findViewById(R.id.more).performClick();
        waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("ActionDialog") != null);
        DialogFragment menu = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("ActionDialog");
        waitFor(() -> menu.getView() != null);
        menu.requireView().findViewById(R.id.blockButton).performClick();
        waitFor(() -> ImClient.getInstance().isBlocked(B));
        assertTrue(rest.state.blocks.get(A).contains(B));

        other.send(FrameBuilder.buildChatMessage(fromB("still there?"), A));
        assertEquals(0, toOther.poll(5, TimeUnit.SECONDS).getRspHead().getCode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(rowTexts(chat).contains("still there?"));
    }

    @Test
    public void failedMessageIsSentAgainFromItsRow() throws Exception {
        connectB();
        AppPrefs.getInstance().setImUrl("http://127.0.0.1:1/");
        signIn();
        IMChatActivity chat = openChat();
        type(chat, "are you there");
        waitFor(() -> rowTexts(chat).contains(chat.getString(R.string.im_msg_failed)));

        AppPrefs.getInstance().setImUrl(server.url());
        ImClient.getInstance().checkConnection();
        waitFor(() -> ImClient.getInstance().isConnected());
        clickStatus(chat);
        PbFrame.Frame got = toOther.poll(5, TimeUnit.SECONDS);
        assertEquals("are you there", got.getBody(MessageRecord.class).content);
        waitFor(() -> !rowTexts(chat).contains(chat.getString(R.string.im_msg_failed)));
    }

    @Test
    public void conversationListShowsTheLatestMessageAndOpensTheChat() throws Exception {
        login();
        connectB();
        other.send(FrameBuilder.buildChatMessage(fromB("see you at 8"), A));
        waitFor(() -> ImClient.getInstance().getTotalUnread() == 1);
        AppPrefs.getInstance().setConfigInfo(new ConfigInfo());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ConversationListFragment.newInstance()).commitNow();

        RecyclerView list = host.findViewById(R.id.im_conv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("see you at 8", ((TextView) list.getChildAt(0).findViewById(R.id.im_conv_content)).getText().toString());
        list.getChildAt(0).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(B, chat.getLongExtra("convId", 0));
    }

    private IMChatActivity openChat() {
        IMMessage peer = new IMMessage();
        peer.setUin(B);
        peer.setNickname("B");
        return Robolectric.buildActivity(IMChatActivity.class,
                IMChatActivity.buildIntent(RuntimeEnvironment.getApplication(), B, peer)).setup().get();
    }

    private static void type(IMChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.im_input_edit)).setText(text);
        chat.findViewById(R.id.im_input_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickStatus(IMChatActivity chat) {
        RecyclerView list = ((com.cloud.im.ui.widget.message.IMMessageList) chat.findViewById(R.id.msgList)).getRecyclerView();
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.im_msg_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts the message rows show.
     */
    private static String rowTexts(IMChatActivity chat) {
        RecyclerView list = ((com.cloud.im.ui.widget.message.IMMessageList) chat.findViewById(R.id.msgList)).getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.append(((TextView) row.findViewById(R.id.im_msg_content)).getText()).append('\n');
            TextView status = row.findViewById(R.id.im_msg_status);
            if (status.getVisibility() == View.VISIBLE) {
                texts.append(status.getText()).append('\n');
            }
        }
        return texts.toString();
    }

    private void login() {
        signIn();
        waitFor(() -> ImClient.getInstance().isConnected());
    }

    private static void signIn() {
        IMMessage me = new IMMessage();
        me.setUin(A);
        me.setNickname("A");
        me.setToken("token-a");
        ImClient.getInstance().login(me, null, null);
    }

    private void connectB() throws Exception {
        String[] hostPort = server.url().replace("http://", "").replace("/", "").split(":");
        other = new SocketConnection(hostPort[0], Integer.parseInt(hostPort[1]), new SocketConnection.Listener() {
            @Override
            public void onFrame(SocketConnection connection, PbFrame.Frame frame) {
                toOther.add(frame);
            }

            @Override
            public void onClosed(SocketConnection connection) {
            }
        });
        other.send(FrameBuilder.buildHandshake(HandshakeInfoBuilder.newBuilder().setToken("token-b").build()));
        assertEquals(0, toOther.poll(5, TimeUnit.SECONDS).getRspHead().getCode());
    }

    private static MessageRecord fromB(String text) {
        MessageRecord record = new MessageRecord();
        record.msgId = IdGenerator.generateId();
        record.fromId = B;
        record.convId = A;
        record.fromNick = "B";
        record.content = text;
        record.extensionData = new TextData(text);
        record.msgType = MessageType.TEXT;
        record.direction = MessageDirection.SEND;
        record.status = MessageStatus.SENDING;
        record.timestamp = System.currentTimeMillis();
        return record;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
