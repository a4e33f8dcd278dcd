package com.prisatec.android.ui.audio;

import static com.prisatec.android.zego.Peer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.ImClient;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.proto.PbFrame.Cmd;
import com.prisatec.android.R;
import com.prisatec.android.ui.audio.floatview.FloatViewManager;
import com.prisatec.android.zego.Peer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    @Before
    public void setUp() throws Exception {
        servers = new Servers();
        me = Peer.newUser(servers, "Ann", 0, 100);
        other = new Peer(servers, Peer.newUser(servers, "Bob", 0, 0));
        Peer.signIn(servers, me);
    }

    @After
    public void tearDown() throws Exception {
        FloatViewManager.getInstance().hide();
        ImClient.getInstance().disconnect();
        other.close();
        servers.im.close();
        servers.rest.stop();
    }

    @Test
    public void userTakesASeatTalksGivesAGiftAndLeavesTheRoomFloating() throws Exception {
        AudioRoomActivity room = enter();
        RecyclerView seats = room.findViewById(R.id.rv_seat);

        seats.getChildAt(0).findViewById(R.id.iv_avatar).performClick();
        waitFor(() -> Long.valueOf(me.userId).equals(seat(0).get("userId")));
        waitFor(() -> "Ann".contentEquals(((TextView) seats.getChildAt(0).findViewById(R.id.tv_name)).getText()));

        ((EditText) room.findViewById(R.id.live_input)).setText("hello room");
        room.findViewById(R.id.live_send).performClick();
        LiveMessage said = other.next(Cmd.LIVE_ROOM_MSG_NOTIFY).getBody(LiveMessage.class);
        assertEquals("hello room", said.content);
        assertEquals(ROOM, said.roomId);

        room.findViewById(R.id.live_gift).performClick();
        ((ViewGroup) ((ViewGroup) room.findViewById(R.id.giftPanel)).getChildAt(0)).getChildAt(0).performClick();
        waitFor(() -> me.gems == 99);
        room.findViewById(R.id.tv_contributions).performClick();
        waitFor(() -> rankNames(room).contains("Ann"));

        room.onBackPressed();
        assertTrue(room.isFinishing());
        assertTrue(FloatViewManager.getInstance().isShowing());
    }

    @Test
    public void seatTakenMeanwhileIsRefusedAndShownAsTaken() throws Exception {
        AudioRoomActivity room = enter();
        Map<String, Object> bob = new HashMap<>();
        bob.put("userId", other.user.userId);
        bob.put("nickname", "Bob");
        seat(0).put("user", bob);
        seat(0).put("userId", other.user.userId);
        seat(0).put("status", 2);
        RecyclerView seats = room.findViewById(R.id.rv_seat);

        seats.getChildAt(0).findViewById(R.id.iv_avatar).performClick();

        waitFor(() -> room.getString(R.string.tv_seat_taken).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "Bob".contentEquals(((TextView) seats.getChildAt(0).findViewById(R.id.tv_name)).getText()));
        assertEquals(other.user.userId, seat(0).get("userId"));
    }

    private AudioRoomActivity enter() {
        AudioRoomActivity.start(RuntimeEnvironment.getApplication(), ROOM, "Music lounge");
        AudioRoomActivity room = Robolectric.buildActivity(AudioRoomActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        waitFor(() -> seats.getChildCount() == 8);
        return room;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> seat(int index) {
        return ((List<Map<String, Object>>) servers.rest.state.rooms.get(ROOM).get("seats")).get(index);
    }

    private static String rankNames(AudioRoomActivity room) {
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
