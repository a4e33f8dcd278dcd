/*
 * Tests IMChatActivity as user A against the running servers, with user B as a second raw
 * SocketConnection that records every frame it gets in toOther. A signs in through the ImClient
 * singleton, B does a handshake with a token the REST server issues, and nextChat drains B's
 * frames until a chat notice arrives. Messages from B are built with fromB and sent over B's
 * socket, and rowTexts lays out the message list to read what A's screen shows. Tests cover text
 * both ways, photo and voice uploads, blocking, paid translation and resending a failed message;
 * tearDown resets the singleton and closes B so the next test starts clean.
 */
package com.prisatec.android.ui.message;

import static com.prisatec.android.ui.message.StandIns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.ImClient;
import com.cloud.im.frame.FrameBuilder;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.handshake.HandshakeInfoBuilder;
import com.cloud.im.model.message.ImageData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.TextData;
import com.cloud.im.model.message.VoiceData;
import com.cloud.im.model.type.MessageDirection;
import com.cloud.im.model.type.MessageStatus;
import com.cloud.im.model.type.MessageType;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.ui.voice.IMVoiceRecorderView;
import com.cloud.im.socket.dispatch.SocketConnection;
import com.cloud.im.util.IdGenerator;
import com.prisatec.android.R;
import com.prisatec.android.ui.MessageDialog;
import com.prisatec.android.prefs.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.Servers;
import standin.rest.State;

/**
 * User A chats with user B in IMChatActivity, through the joined stand-ins; B is a second connection
 * made with the IM client's own classes. A translation costs gems once.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private Servers servers;
    private State.User a;
    private State.User b;
    private SocketConnection other;
    /**
     * Filled from the socket's onFrame callback off the main thread, so it must be a thread-safe
     * queue; tests read it with poll.
     */
    private final BlockingQueue<PbFrame.Frame> toOther = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        servers = StandIns.start();
        a = StandIns.user(servers.rest, "Ana");
        b = StandIns.user(servers.rest, "Ben");
        // Issues A's session on the server before any test calls login, which sends A's token to
        // the IM server.
        StandIns.signIn(servers.rest, a);
    }

    @After
    public void tearDown() throws Exception {
        // ImClient is a singleton shared by all tests, so its connection and listeners must be
        // reset or they would leak into the next test.
        ImClient.getInstance().disconnect();
        ImClient.getInstance().chatListeners.clear();
        if (other != null) {
            other.close();
        }
        StandIns.stop(servers);
    }

    @Test
    public void textGoesBothWaysInTheChat() throws Exception {
        login();
        connectB();
        IMChatActivity chat = openChat();

        type(chat, "hello B");
        // The text A typed must reach B as a chat notice with the same content.
        assertEquals("hello B", nextChat().content);

        other.send(FrameBuilder.buildChatMessage(fromB("hi A"), a.userId));
        waitFor(() -> rowTexts(chat).contains("hi A"));
        // Both directions must show in the list: B's reply and A's own sent row.
        assertTrue(rowTexts(chat).contains("hello B"));
    }

    @Test
    public void photoFromTheGalleryArrivesWithItsUploadedFile() throws Exception {
        login();
        connectB();
        IMChatActivity chat = openChat();
        // Granted up front so the photo button goes straight to the picker and no permission
        // prompt appears.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(chat.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});

        chat.findViewById(R.id.im_input_photo).performClick();
        waitFor(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // Feeds the picked file back as the picker's result, under the same intent the chat
        // started.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        MessageRecord got = nextChat();
        assertEquals(MessageType.IMAGE, got.msgType);
        String url = ((ImageData) got.extensionData).fileId;
        // The image is sent by URL, so the file must be uploaded to the REST server first.
        assertTrue(url.startsWith(servers.rest.url()));
        // The last URL path segment is the key in the server's files map; for ".../files/ab12" the
        // key is "ab12".
        assertTrue(servers.rest.state.files.containsKey(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void heldTalkButtonSendsTheRecordedVoiceWithItsLength() throws Exception {
        login();
        connectB();
        IMChatActivity chat = openChat();
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View talk = chat.findViewById(R.id.im_input_talk);
        // Both touch events share this down time, so the pair reads as a single press.
        long down = SystemClock.uptimeMillis();

        talk.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The microphone's part: the recorder's file holds audio.
        String path = ((IMVoiceRecorderView) chat.findViewById(R.id.recorderView)).getPath();
        Files.write(new File(path).toPath(), new byte[]{4, 5, 6});
        Thread.sleep(1100); // the recorder measures the note in wall-clock seconds
        talk.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));

        MessageRecord got = nextChat();
        assertEquals(MessageType.VOICE, got.msgType);
        VoiceData voice = (VoiceData) got.extensionData;
        // About 1.1 s of wall-clock time passes, so the length in whole seconds is at least 1.
        assertTrue(voice.duration >= 1);
        assertTrue(servers.rest.state.files.containsKey(voice.fId.substring(voice.fId.lastIndexOf('/') + 1)));
    }

    @Test
    public void blockedUsersMessagesStop() throws Exception {
        login();
        connectB();
        IMChatActivity chat = openChat();

        chat.findViewById(R.id.more).performClick();
        // The block option lives in a dialog fragment shown from the more button; its view is
        // built only after the fragment is added, hence the second wait.
        waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("ActionDialog") != null);
        DialogFragment menu = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("ActionDialog");
        waitFor(() -> menu.getView() != null);
        menu.requireView().findViewById(R.id.blockButton).performClick();
        waitFor(() -> ImClient.getInstance().isBlocked(b.userId));
        // The block must be stored on the server under A's id, not only in the client.
        assertTrue(servers.rest.state.blocks.get(a.userId).contains(b.userId));

        other.send(FrameBuilder.buildChatMessage(fromB("still there?"), a.userId));
        // B's send still gets code 0, so the missing row below is due to the block and not a
        // failed send.
        assertEquals(0, toOther.poll(30, TimeUnit.SECONDS).getRspHead().getCode());
        // Advances the main looper by a second so any delivery that was going to happen has run
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(rowTexts(chat).contains("still there?"));
    }

    @Test
    public void translationShowsItsPriceUntilBoughtWithGems() throws Exception {
        a.vip = 1;
        // With 150 gems and a 100-gem price, one purchase leaves exactly 50.
        a.gems = 150;
        // Signs in again so the server issues A's session with the new VIP and gems values.
        StandIns.signIn(servers.rest, a);
        login();
        connectB();
        IMChatActivity chat = openChat();
        other.send(FrameBuilder.buildChatMessage(fromB("hola"), a.userId));
        translate(chat, "hola");
        waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag(MessageDialog.class.getSimpleName()) != null);
        DialogFragment price = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag(MessageDialog.class.getSimpleName());
        waitFor(() -> price.getView() != null);
        // The dialog must show the price of 100 in the translate_buy text.
        assertEquals(chat.getString(R.string.translate_buy, 100), ((TextView) price.requireView().findViewById(R.id.content_text)).getText().toString());
        price.requireView().findViewById(R.id.ok_button).performClick();
        // Paying cuts the gems by the shown price: 150 - 100 = 50.
        waitFor(() -> a.gems == 50);

        other.send(FrameBuilder.buildChatMessage(fromB("adios"), a.userId));
        translate(chat, "adios");
        // After one purchase, the next message is translated straight away with no price dialog;
        // the row then shows the original text and its [en] translation on separate lines.
        waitFor(() -> rowTexts(chat).contains("adios\n[en] adios"));
    }

    @Test
    public void failedMessageIsSentAgainFromItsRow() throws Exception {
        // B connects first, while the IM URL is still the working one.
        connectB();
        // Port 1 on the local host refuses connections, so A's sign-in cannot connect and the
        // message below fails.
        AppPrefs.getInstance().setImUrl("http://127.0.0.1:1/");
        // signIn, not login, because login would wait for a connection that never comes.
        signIn();
        IMChatActivity chat = openChat();
        type(chat, "are you there");
        // The failed status text shows in the row, and rowTexts lists it after the content.
        waitFor(() -> rowTexts(chat).contains(chat.getString(R.string.im_msg_failed)));

        AppPrefs.getInstance().setImUrl(servers.im.url());
        // Reconnects with the restored URL before retrying; the status tap needs a live connection
        // to resend.
        ImClient.getInstance().checkConnection();
        waitFor(() -> ImClient.getInstance().isConnected());
        // Tapping the failed status of the latest row sends the same message again.
        clickStatus(chat);
        assertEquals("are you there", nextChat().content);
        // Once the resend succeeds, the failed text must leave the row.
        waitFor(() -> !rowTexts(chat).contains(chat.getString(R.string.im_msg_failed)));
    }

    /**
     * The next chat record the server hands B.
     */
    private MessageRecord nextChat() {
        MessageRecord[] found = new MessageRecord[1];
        waitFor(() -> {
            // Drains every queued frame on each poll and skips those that are not chat notices,
            // such as replies to B's own sends; skipped frames are lost.
            for (PbFrame.Frame frame; (frame = toOther.poll()) != null; ) {
                if (PbFrame.Cmd.CHAT_NOTIFY.equals(frame.getCmd())) {
                    found[0] = frame.getBody(MessageRecord.class);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private IMChatActivity openChat() {
        // The peer's id and nickname go into the intent so the chat opens on B's conversation.
        IMMessage peer = new IMMessage();
        peer.setUin(b.userId);
        peer.setNickname(b.nickname);
        return Robolectric.buildActivity(IMChatActivity.class,
                IMChatActivity.buildIntent(RuntimeEnvironment.getApplication(), b.userId, peer)).setup().get();
    }

    private static void type(IMChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.im_input_edit)).setText(text);
        chat.findViewById(R.id.im_input_send).performClick();
        // Runs the work the send click posted, so the message is handed to ImClient before the
        // test checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the translate button of the latest row, once it shows the text. */
    private static void translate(IMChatActivity chat, String text) {
        // The text must end the row list with no status line after it, so the latest row shows
        // this message before its button is tapped.
        waitFor(() -> rowTexts(chat).endsWith(text + "\n"));
        RecyclerView list = ((com.cloud.im.ui.widget.message.IMMessageList) chat.findViewById(R.id.msgList)).getRecyclerView();
        // The newest message is the last laid-out child.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.im_msg_translate).performClick();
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
        // A measure and layout at a phone-sized 1080x1920 make the RecyclerView create its row
        // views; without them getChildCount can be 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        // Each row adds its content and then its status text only when that status is visible,
        // each on its own line; a row "hi" with status "failed" gives "hi\nfailed\n".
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

    /**
     * Signs A in and waits for the connection, which every test sending from A's side needs.
     */
    private void login() {
        signIn();
        waitFor(() -> ImClient.getInstance().isConnected());
    }

    private void signIn() {
        IMMessage me = new IMMessage();
        me.setUin(a.userId);
        me.setNickname(a.nickname);
        me.setToken(a.token);
        // Only A's id, nickname and token are set; the two nulls are passed as they stand.
        ImClient.getInstance().login(me, null, null);
    }

    private void connectB() throws Exception {
        String[] hostPort = servers.im.url().replace("http://", "").replace("/", "").split(":");
        other = new SocketConnection(hostPort[0], Integer.parseInt(hostPort[1]), new SocketConnection.Listener() {
            @Override
            public void onFrame(SocketConnection connection, PbFrame.Frame frame) {
                // Runs on the socket's thread; the queue hands each frame to the test thread.
                toOther.add(frame);
            }

            @Override
            public void onClosed(SocketConnection connection) {
            }
        });
        other.send(FrameBuilder.buildHandshake(HandshakeInfoBuilder.newBuilder().setToken(servers.rest.state.issueToken(b)).build()));
        // B's first frame is the handshake reply, and code 0 shows B was accepted before any test
        // sends.
        assertEquals(0, toOther.poll(30, TimeUnit.SECONDS).getRspHead().getCode());
    }

    /**
     * Builds a text message as if B wrote it to A; direction and status are set as seen from B's
     * side.
     */
    private MessageRecord fromB(String text) {
        MessageRecord record = new MessageRecord();
        record.msgId = IdGenerator.generateId();
        record.fromId = b.userId;
        record.convId = a.userId;
        record.fromNick = b.nickname;
        record.content = text;
        record.extensionData = new TextData(text);
        record.msgType = MessageType.TEXT;
        record.direction = MessageDirection.SEND;
        record.status = MessageStatus.SENDING;
        record.timestamp = System.currentTimeMillis();
        return record;
    }
}
