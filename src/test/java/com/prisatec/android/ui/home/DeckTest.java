/*
 * Tests the hot deck on the home screen through HomeHost, which signs Mia in and launches the app.
 * The first test likes Ann's card and says hi on Bob's, then logs the IM client in again as Bob
 * and checks that Mia's hi arrives. Other tests check three cases: a boosted user's card comes
 * first, boosting without VIP shows the VIP notice and leaves boostStatus at 0, and with no other
 * users the deck shows its empty view. topCardTitle reads the card stack's last child as the top
 * card.
 */
package com.prisatec.android.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.cloud.im.ChatEventListener;
import com.cloud.im.ImClient;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.type.MessageStatus;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.view.EmptyView;
import com.prisatec.android.widget.cardstackview.CardStackView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.rest.State;

/**
 * The hot deck: other users' cards from the REST stand-in (boosted ones first), a like that the
 * server records and a say-hi that reaches the other user through the IM stand-in; boost refused
 * without VIP; and the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class DeckTest {
    private HomeHost home;

    @Before
    public void setUp() throws Exception {
        home = new HomeHost("Mia");
    }

    @After
    public void tearDown() throws Exception {
        home.close();
    }

    @Test
    public void likeAndHiFromTheDeckReachTheOtherUsers() {
        State.User ann = home.user("Ann");
        State.User bob = home.user("Bob");
        home.open();
        // Ann was created first, so her card is expected on top; the hi later needs the IM
        // connection up.
        home.until(() -> "Ann".equals(topCardTitle()) && ImClient.getInstance().isConnected());
        home.app.tap("img_like");
        home.until(() -> home.state.likes.getOrDefault(home.me.userId, Set.of()).contains(ann.userId));
        // After img_back, the card shown must be Bob's.
        home.app.tap("img_back");
        home.until(() -> "Bob".equals(topCardTitle()));
        home.app.tap("img_hi");
        // the server took the hi before this user signs out
        home.until(() -> MessageDao.getInstance().getLastMessage(bob.userId).status == MessageStatus.RECV_UNREADED);

        List<MessageRecord> received = new CopyOnWriteArrayList<>();
        // Mia's connection is dropped and the same ImClient logs in as Bob, with a token the
        // server issues. Messages kept for Bob then load into bobsInbox.
        ImClient.getInstance().disconnect();
        ChatEventListener bobsInbox = new ChatEventListener() {
            @Override
            public void onMessagesLoaded(List<MessageRecord> records) {
                received.addAll(records);
            }

            @Override
            public void onStatusChanged(String msgId, MessageStatus status, boolean isAck) {
            }
        };
        ImClient.getInstance().addListener(bobsInbox);
        IMMessage asBob = new IMMessage();
        asBob.setUin(bob.userId);
        asBob.setToken(home.state.issueToken(bob));
        ImClient.getInstance().login(asBob, null, null);
        home.until(() -> !received.isEmpty());
        // The listener is removed so it does not outlive this test.
        ImClient.getInstance().removeListener(bobsInbox);
        assertEquals(home.me.userId, received.get(0).fromId);
    }

    @Test
    public void boostedUsersCardComesFirst() {
        home.user("Ann");
        // Bob is created after Ann, but boostStatus 1 must still put his card on top.
        home.user("Bob").boostStatus = 1;
        home.open();
        home.until(() -> "Bob".equals(topCardTitle()));
    }

    @Test
    public void boostIsForVipUsersOnly() {
        home.open();
        home.app.tap("img_boost");
        home.until(() -> home.app.find("tv_boost") != null);
        home.app.tap("tv_boost");
        home.until(() -> home.app.find("This is for VIP members") != null);
        assertEquals(0, home.me.boostStatus);
    }

    @Test
    public void emptyServerShowsTheEmptyState() {
        home.open();
        // The deck is the parent of cl_top; emptyView searches it depth-first and returns the
        // first EmptyView found.
        View deck = (View) home.app.top().findViewById(R.id.cl_top).getParent();
        home.until(() -> emptyView(deck) != null && emptyView(deck).getVisibility() == View.VISIBLE);
    }

    private String topCardTitle() {
        CardStackView stack = home.app.top().findViewById(R.id.card_stack_view);
        if (stack == null || stack.getChildCount() == 0) {
            return null;
        }
        // The top card is taken as the stack's last child; null above covers a stack not yet laid
        // out or empty.
        return ((TextView) stack.getChildAt(stack.getChildCount() - 1).findViewById(R.id.title)).getText().toString();
    }

    private static View emptyView(View view) {
        if (view instanceof EmptyView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = emptyView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
