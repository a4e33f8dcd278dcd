/*
 * Drives the voice room with id 1 end to end, with seats and gem balances kept in the REST
 * server's state and room messages carried over IM to Bob, who has his own Peer connection. The
 * long test starts from the launcher and enters through Bob's invite. It takes the first of eight
 * seats, chats, sends a gift and opens the contribution ranks, then leaves the room floating,
 * comes back through the floating view and exits. The second test seats Bob on the server without
 * the app knowing and checks that a tap on that seat is refused. Helpers build the invite, poll
 * while letting the app settle, open the room directly, and read seat maps straight from the
 * server state.
 */
package com.prisatec.android.ui.audio;

import static com.prisatec.android.zego.Peer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.ImClient;
import com.cloud.im.frame.FrameBuilder;
import com.cloud.im.model.live.InviteEnterRoomData;
import com.cloud.im.model.live.LiveMessageType;
import com.cloud.im.model.live.RoomInfo;
import com.cloud.im.util.IdGenerator;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.proto.PbFrame.Cmd;
import com.prisatec.android.R;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.prefs.VipPopupManager;
import com.prisatec.android.ui.audio.floatview.FloatViewManager;
import com.prisatec.android.ui.audio.floatview.FloatViewState;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.zego.Peer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import host.AppHost;
import standin.Servers;
import standin.rest.State;

/**
 * The voice room, with its seats, messages, gifts and ranks kept by the REST stand-in and its
 * messages carried by the IM stand-in to another user (a second IM connection).
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRoomTest {
    private static final long ROOM = 1;
    private Servers servers;
    private State.User me;
    private Peer other;
    private ActivityController<AudioRoomActivity> entered;
    private final AppHost app = new AppHost();

    @Before
    public void setUp() throws Exception {
        servers = new Servers();
        me = Peer.newUser(servers, "Ann", 0, 100);
        other = new Peer(servers, Peer.newUser(servers, "Bob", 0, 0));
        Peer.signIn(servers, me);
        // Keeps the permission dialog from covering the screens the tests tap.
        AppPrefs.getInstance().setShowPermissionDialog(false);
        // the day's VIP popup already seen
        VipPopupManager.getInstance().setLastPopupTime(System.currentTimeMillis());
    }

    @After
    public void tearDown() throws Exception {
        // entered is set only by enter(), so the launcher test skips this line. The loop then
        // finishes every remaining screen, settling after each one, before the IM client, Bob's
        // peer and the servers are shut down.
        if (entered != null) entered.pause().stop().destroy();
        while (app.top() != null) {
            app.top().finish();
            app.settle(50);
        }
        // The floating room is a window view rather than an activity, so finishing screens does
        // not remove it; it is hidden separately.
        FloatViewManager.getInstance().hide();
        app.settle(50);
        ImClient.getInstance().disconnect();
        other.close();
        servers.im.close();
        servers.rest.stop();
    }

    @Test
    public void invitedUserEntersTalksGivesAGiftLeavesItFloatingAndComesBackToExit() throws Exception {
        app.launch();
        // Bob's invite is sent only once home is showing and the app's IM client is connected, so
        // that Ann can receive it.
        until(app, () -> app.top() instanceof HomeActivity && ImClient.getInstance().isConnected());
        other.send(FrameBuilder.buildLiveRoomMessage(invite()));
        // Bob's own connection also gets this room message notify. Reading it here keeps it from
        // being taken as the reply to the chat message further down.
        other.next(Cmd.LIVE_ROOM_MSG_NOTIFY);
        String enter = RuntimeEnvironment.getApplication().getString(R.string.tv_enter_room);
        // The invite offers a button with the tv_enter_room text, which is found and tapped by
        // that text.
        until(app, () -> app.find(enter) != null);
        app.tap(enter);
        until(app, () -> app.top() instanceof AudioRoomActivity);
        AudioRoomActivity room = (AudioRoomActivity) app.top();
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        // Eight seat views mean the room's seats have been loaded from the server.
        until(app, () -> seats.getChildCount() == 8);

        seats.getChildAt(0).findViewById(R.id.iv_avatar).performClick();
        // Taking the seat is checked first in the server's seat map and then on the seat's name
        // label.
        waitFor(() -> Long.valueOf(me.userId).equals(seat(0).get("userId")));
        waitFor(() -> "Ann".contentEquals(((TextView) seats.getChildAt(0).findViewById(R.id.tv_name)).getText()));

        ((EditText) room.findViewById(R.id.live_input)).setText("hello room");
        room.findViewById(R.id.live_send).performClick();
        // Bob's connection receives what Ann typed, tagged with room 1.
        LiveMessage said = other.next(Cmd.LIVE_ROOM_MSG_NOTIFY).getBody(LiveMessage.class);
        assertEquals("hello room", said.content);
        assertEquals(ROOM, said.roomId);

        room.findViewById(R.id.live_gift).performClick();
        ((ViewGroup) ((ViewGroup) room.findViewById(R.id.giftPanel)).getChildAt(0)).getChildAt(0).performClick();
        waitFor(() -> me.gems == 99);
        room.findViewById(R.id.tv_contributions).performClick();
        // rankNames concatenates the names shown in the contribution dialog, so Ann appears once
        // her gift is ranked.
        waitFor(() -> rankNames(room).contains("Ann"));

        // Two back presses, with a settle between them, are needed before the room leaves the top.
        // After that the room must still be active as the floating view.
        app.back();
        app.settle(100);
        app.back();
        until(app, () -> !(app.top() instanceof AudioRoomActivity));
        assertTrue(FloatViewManager.getInstance().isShowing());

        // Tapping the floating view brings the room back. img_close then leaves for good, which
        // clears the active room and frees Ann's seat on the server.
        bubble().performClick();
        until(app, () -> app.top() instanceof AudioRoomActivity);
        app.tap("img_close");
        until(app, () -> !(app.top() instanceof AudioRoomActivity));
        assertFalse(FloatViewState.getInstance().isRoomActive());
        assertFalse(Long.valueOf(me.userId).equals(seat(0).get("userId")));
    }

    /** The floating room over the app. */
    private View bubble() {
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The shadow of the window manager lists the views added straight to windows; the floating
        // room is picked out by its id.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (view.getId() == R.id.float_room) return view;
        }
        throw new AssertionError("no floating room");
    }

    @Test
    public void seatTakenMeanwhileIsRefusedAndShownAsTaken() throws Exception {
        AudioRoomActivity room = enter();
        Map<String, Object> bob = new HashMap<>();
        bob.put("userId", other.user.userId);
        bob.put("nickname", "Bob");
        // Seat 0 is given to Bob on the server only, so the app still shows it as free when Ann
        // taps it.
        seat(0).put("user", bob);
        seat(0).put("userId", other.user.userId);
        seat(0).put("status", 2);
        RecyclerView seats = room.findViewById(R.id.rv_seat);

        seats.getChildAt(0).findViewById(R.id.iv_avatar).performClick();

        // The refusal appears as the tv_seat_taken toast, after which the seat is redrawn with
        // Bob's name. The server seat stays Bob's.
        waitFor(() -> room.getString(R.string.tv_seat_taken).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "Bob".contentEquals(((TextView) seats.getChildAt(0).findViewById(R.id.tv_name)).getText()));
        assertEquals(other.user.userId, seat(0).get("userId"));
        room.findViewById(R.id.img_close).performClick();
    }

    /** Bob's invitation into the room, as the IM client's MessageBuilder makes it. */
    private LiveMessage invite() {
        // The invite targets only Ann through toUinList and carries room 1's info, so entering
        // through it opens room 1.
        LiveMessage invite = new LiveMessage();
        invite.msgId = IdGenerator.generateId();
        invite.msgType = LiveMessageType.LIVE_INVITE_ENTER_ROOM;
        invite.content = "live_invite_enter_room";
        invite.fromNick = "Bob";
        invite.roomId = ROOM;
        InviteEnterRoomData data = new InviteEnterRoomData();
        data.roomInfo = new RoomInfo();
        data.roomInfo.roomId = ROOM;
        data.roomInfo.roomName = "Music lounge";
        data.toUinList = Collections.singletonList(me.userId);
        invite.extData = data;
        return invite;
    }

    private void until(AppHost app, BooleanSupplier condition) {
        // Each poll first calls app.settle(50), so work posted by earlier steps can run before the
        // condition is read.
        waitFor(() -> {
            app.settle(50);
            return condition.getAsBoolean();
        });
    }

    private AudioRoomActivity enter() {
        // start() only records the intent on the application. The shadow hands that intent back so
        // the activity is built with the same extras, and entered keeps the controller for
        // tearDown.
        AudioRoomActivity.start(RuntimeEnvironment.getApplication(), ROOM, "Music lounge");
        entered = Robolectric.buildActivity(AudioRoomActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        AudioRoomActivity room = entered.get();
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        waitFor(() -> seats.getChildCount() == 8);
        return room;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> seat(int index) {
        // Returns the live seat map from the server state, so a change made to it is what the
        // server answers with.
        return ((List<Map<String, Object>>) servers.rest.state.rooms.get(ROOM).get("seats")).get(index);
    }

    private static String rankNames(AudioRoomActivity room) {
        // Returns an empty string until the dialog and its view exist, which lets callers poll it.
        DialogFragment ranks = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("RoomContributionDialog");
        StringBuilder names = new StringBuilder();
        if (ranks != null && ranks.getView() != null) {
            RecyclerView list = ranks.getView().findViewById(R.id.recycler_view);
            for (int i = 0; i < list.getChildCount(); i++) {
                names.append(((TextView) list.getChildAt(i).findViewById(R.id.name_text)).getText());
            }
        }
        return names.toString();
    }
}
