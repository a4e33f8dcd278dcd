/*
 * Covers the message tab's three pages, Chats, Likes and Visitors, with Ana as the signed-in user
 * and Ben as the other side. Likes and visits are put straight into the server's shared state
 * before the tab opens. The chat test instead connects a Peer as Ben, which sends a real chat
 * frame to Ana through the IM server. Each test opens home, taps the message tab and waits for the
 * Chats label before checking one page.
 */
package com.prisatec.android.ui.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cloud.im.db.unread.UnreadCounter;
import com.cloud.im.frame.FrameBuilder;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.TextData;
import com.cloud.im.model.type.MessageType;
import com.cloud.im.util.IdGenerator;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.subscription.SubscriptionActivity;
import com.prisatec.android.zego.Peer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.rest.State;

/**
 * The home screen's message tab and its pages: conversations, who liked me (behind the paywall
 * for a user without VIP) and who visited my profile.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    private HomeHost home;
    /**
     * A second server-side user created in setUp; he sends, likes or visits so that Ana's tab has
     * something to show.
     */
    private State.User ben;

    @Before
    public void setUp() throws Exception {
        home = new HomeHost("Ana");
        ben = home.user("Ben");
    }

    @After
    public void tearDown() throws Exception {
        home.close();
    }

    @Test
    public void chatsShowTheLatestMessageAndOpenTheChat() throws Exception {
        openTab();
        MessageRecord record = new MessageRecord();
        // A freshly generated id keeps this record from being taken as a repeat of an earlier
        // message.
        record.msgId = IdGenerator.generateId();
        record.fromId = ben.userId;
        // convId is the receiver's id from Ben's side; once it arrives it is filed under Ben's id,
        // which the intent check below expects.
        record.convId = home.me.userId;
        record.fromNick = ben.nickname;
        record.content = "see you at 8";
        record.extensionData = new TextData(record.content);
        record.msgType = MessageType.TEXT;
        record.timestamp = System.currentTimeMillis();
        // Gives Ben a session token on the server before the Peer connects as him.
        home.state.issueToken(ben);
        Peer peer = new Peer(home.servers, ben);
        peer.send(FrameBuilder.buildChatMessage(record, home.me.userId));
        home.until(() -> home.app.find("see you at 8") != null);
        home.app.tap("see you at 8");
        home.until(() -> home.app.top() instanceof IMChatActivity);
        // The chat must open with Ben's id as its convId extra; 0 is only the default when the
        // extra is missing.
        assertEquals(ben.userId, home.app.top().getIntent().getLongExtra("convId", 0));
        // the open conversation is read
        assertEquals(0, UnreadCounter.getInstance().getUnreadCount(ben.userId));
        peer.close();
    }

    @Test
    public void likesShowWhoLikedMeBehindThePaywall() {
        // The likes map is keyed by the liker, so adding Ana to Ben's set records that Ben liked
        // Ana.
        home.state.likes.computeIfAbsent(ben.userId, id -> ConcurrentHashMap.newKeySet()).add(home.me.userId);
        openTab();
        home.app.tap("Likes");
        home.until(() -> home.app.find("count_text") != null);
        // One like on the server must show as a count of "1".
        assertEquals("1", ((TextView) home.app.find("count_text")).getText().toString());
        home.app.tap("count_text");
        // Ana has no VIP, so tapping the count opens the subscription page and not the list of
        // likers.
        home.until(() -> home.app.top() instanceof SubscriptionActivity);
        // one likes page, so one paywall: the tab's pages are not doubled when home sets up its tabs again
        home.app.back();
        home.until(() -> home.app.top() instanceof HomeActivity);
    }

    @Test
    public void visitorsShowWhoViewedMyProfile() {
        // The visitors map is keyed by the visited user, so Ben is listed as having viewed Ana's
        // profile.
        home.state.visitors.computeIfAbsent(home.me.userId, id -> new CopyOnWriteArrayList<>()).add(ben.userId);
        openTab();
        home.app.tap("Visitors");
        // The visitor row joins nickname and age into one label.
        home.until(() -> home.app.find("Ben · 25") != null);
    }

    private void openTab() {
        home.open();
        home.app.tap("message_tab");
        home.until(() -> home.app.find("Chats") != null);
    }
}
