/*
 * Sends gifts through a real chat screen against the test REST and IM servers. setUp creates users
 * A and B and sets A's vip to 1. openChat signs A in on the app and the IM client, connects B over
 * its own socket whose frames go into toB, and opens A's chat with B. Each test sets A's gems and
 * sends a rose priced at 10 diamonds. It then reads the server's user objects to check balances,
 * together with the frame B received, the shop redirect or the limit toast.
 */
package com.prisatec.android.gift;

import static com.prisatec.android.gift.Await.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cloud.im.ImClient;
import com.cloud.im.frame.FrameBuilder;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.handshake.HandshakeInfoBuilder;
import com.cloud.im.model.message.GiftData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.dispatch.SocketConnection;
import com.google.gson.Gson;
import com.prisatec.android.R;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.message.StandIns;
import com.prisatec.android.ui.message.gift.GiftDialog;
import com.prisatec.android.ui.pay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.Servers;
import standin.im.ImServer;
import standin.rest.GiftEndpoints;
import standin.rest.RestServer;
import standin.rest.State;

/**
 * A sends B a gift in their chat: the gems move on the server and B gets the gift; too few gems
 * open the gem shop; an anchor past the daily gift limit is told so.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftSendingTest {

    private Servers servers;
    private RestServer rest;
    private ImServer im;
    private SocketConnection other;
    private ActivityController<IMChatActivity> chatScreen;
    /**
     * connectB takes the handshake reply from this queue first, so the tests see only the frames
     * that arrive after it.
     */
    private final BlockingQueue<PbFrame.Frame> toB = new LinkedBlockingQueue<>();
    private State.User a;
    private State.User b;

    @Before
    public void setUp() throws Exception {
        servers = StandIns.start();
        rest = servers.rest;
        im = servers.im;
        a = StandIns.user(rest, "A");
        b = StandIns.user(rest, "B");
        a.vip = 1;
    }

    @After
    public void tearDown() throws Exception {
        // chatScreen stays null if a test fails before openChat builds it; the activity is
        // destroyed before the IM client disconnects and the servers stop.
        if (chatScreen != null) {
            chatScreen.pause().stop().destroy();
        }
        ImClient.getInstance().disconnect();
        if (other != null) {
            other.close();
        }
        StandIns.stop(servers);
    }

    @Test
    public void giftMovesGemsAndReachesTheReceiver() throws Exception {
        a.gems = 100;
        IMChatActivity chat = openChat();

        chat.sendGift(rose());
        // The click needs the inflated confirm button, so the test waits first for the fragment
        // and then for its view.
        until(() -> chat.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null);
        GiftDialog dialog = (GiftDialog) chat.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        until(() -> dialog.getView() != null);
        dialog.requireView().findViewById(R.id.confirm_button).performClick();

        until(() -> !toB.isEmpty());
        // The first frame B receives carries the rose's id, 1, in its MessageRecord extension
        // data.
        assertEquals("1", ((GiftData) toB.poll().getBody(MessageRecord.class).extensionData).giftId);
        // With 100 gems and a price of 10, A is left with 90 and B gains 10 diamonds, so the price
        // moves one for one.
        assertEquals(90, a.gems);
        assertEquals(10, b.diamonds);
    }

    @Test
    public void tooFewGemsOpenTheGemShop() throws Exception {
        a.gems = 5;
        IMChatActivity chat = openChat();

        chat.sendGift(rose());
        // Five gems are below the rose's price of 10, so sendGift starts PayActivity, and the
        // unchanged balance shows nothing was charged.
        Intent shop = shadowOf(chat).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(5, a.gems);
    }

    @Test
    public void anchorPastTheDailyLimitIsTold() throws Exception {
        a.userType = 5;
        a.gems = 100;
        IMChatActivity chat = openChat();

        // One send is in flight at a time; the others are dropped until its answer came.
        until(() -> {
            // Each poll first looks for the limit toast and only then sends again, so sending
            // stops once the server refuses a gift.
            if (chat.getString(R.string.chat_gift_limit).equals(ShadowToast.getTextOfLatestToast())) {
                return true;
            }
            chat.sendGift(rose());
            return false;
        });
        // Only accepted gifts are charged, at 10 each; for example, a limit of 3 would leave A
        // with 70 gems and give B 30 diamonds.
        assertEquals(100 - 10 * GiftEndpoints.DAILY_GIFTS_TO_ONE_USER, a.gems);
        assertEquals(10 * GiftEndpoints.DAILY_GIFTS_TO_ONE_USER, b.diamonds);
    }

    private static IMGiftBean rose() {
        // Built from JSON with id 1 and a price of 10, the two values the frame and balance checks
        // depend on.
        return new Gson().fromJson("{\"id\":\"1\",\"name\":\"Rose\",\"diamond\":10}", IMGiftBean.class);
    }

    /** Signs A in on the app and the IM server, connects B, and opens A's chat with B. */
    private IMChatActivity openChat() throws Exception {
        StandIns.signIn(rest, a);
        IMMessage me = new IMMessage();
        me.setUin(a.userId);
        me.setNickname("A");
        me.setToken(a.token);
        ImClient.getInstance().login(me, null, null);
        // login returns before the connection is up, so the test waits on isConnected before
        // connecting B.
        until(() -> ImClient.getInstance().isConnected());
        connectB();
        IMMessage peer = new IMMessage();
        peer.setUin(b.userId);
        peer.setNickname("B");
        chatScreen = Robolectric.buildActivity(IMChatActivity.class,
                IMChatActivity.buildIntent(RuntimeEnvironment.getApplication(), b.userId, peer)).setup();
        return chatScreen.get();
    }

    private void connectB() throws Exception {
        String[] hostPort = im.url().replace("http://", "").replace("/", "").split(":");
        other = new SocketConnection(hostPort[0], Integer.parseInt(hostPort[1]), new SocketConnection.Listener() {
            @Override
            public void onFrame(SocketConnection connection, PbFrame.Frame frame) {
                toB.add(frame);
            }

            @Override
            public void onClosed(SocketConnection connection) {
            }
        });
        // B's handshake carries a token issued by the REST server's state.
        other.send(FrameBuilder.buildHandshake(HandshakeInfoBuilder.newBuilder().setToken(rest.state.issueToken(b)).build()));
        // The first frame back is the handshake reply and its code must be 0; poll waits up to 30
        // seconds and returns null on timeout, which makes this line throw.
        assertEquals(0, toB.poll(30, TimeUnit.SECONDS).getRspHead().getCode());
    }
}
