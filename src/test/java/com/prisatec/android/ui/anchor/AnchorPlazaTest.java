/*
 * Hosts AnchorPlazaFragment in a bare AppCompatActivity and drives its online page against the
 * test REST server. setUp fills that server with users Host1 to Host25, all with userType 5, and
 * signs in a viewer. Helpers find the online page among the plaza's child fragments, read the
 * adapter's rows, and force a layout so that view holders exist before clicks. The tests check
 * paging from 20 rows to 25, the profile and chat intents, rank order by gifts received, and that
 * the plaza comes back after the activity is recreated.
 */
package com.prisatec.android.ui.anchor;

import static com.prisatec.android.gift.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.ui.anchor.fragment.HotAnchorPlazaFragment2;
import com.prisatec.android.ui.anchor.model.AnchorUser;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.message.StandIns;
import com.prisatec.android.ui.rank.RankActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import standin.Servers;
import standin.rest.GiftEndpoints;
import standin.rest.RestServer;
import standin.rest.State;

/**
 * A user opens the anchor tab: the online list shows the anchors the REST stand-in holds, pages
 * through them and opens an anchor's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorPlazaTest {

    private Servers servers;
    private RestServer rest;

    @Before
    public void setUp() throws Exception {
        servers = StandIns.start();
        rest = servers.rest;
        // The hosts are created in order from Host1 to Host25, and the first test expects Host1 at
        // the top of the list.
        for (int i = 1; i <= 25; i++) {
            StandIns.user(rest, "Host" + i).userType = 5;
        }
        StandIns.signIn(rest, StandIns.user(rest, "Ana"));
    }

    @After
    public void tearDown() throws Exception {
        StandIns.stop(servers);
    }

    @Test
    public void onlineAnchorsPageInAndOpenTheProfile() {
        RecyclerView list = openOnlineList();

        // The first page holds 20 rows; scrolling to the last position brings in the remaining 5,
        // and it takes at least two anchorList requests to do so.
        until(() -> anchors(list).size() == 20);
        assertEquals("Host1", anchors(list).get(0).getUserName());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        until(() -> anchors(list).size() == 25);
        assertTrue(rest.requests.stream().filter(r -> r.endsWith("/api/v1/square/anchorList")).count() >= 2);

        list.scrollToPosition(0);
        layout(list);
        // Adapter position 1 holds anchors(list).get(0), as the USER_ID check below confirms, so
        // the rows sit one position after their data index.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(anchors(list).get(0).getUserId(), details.getLongExtra("USER_ID", 0));
    }

    @Test
    public void aHiMarksItsOwnRowSoTheNextTapOpensTheChat() {
        RecyclerView list = openOnlineList();
        until(() -> anchors(list).size() == 20);
        layout(list);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.hi_button).performClick();
        // One second of looper clock lets the hi answer come back before the list is laid out
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(list);
        // Only the tapped anchor is marked and its neighbour is not, so the second tap on that row
        // opens IMChatActivity.
        assertEquals(1, anchors(list).get(0).getIsSayHi());
        assertEquals(0, anchors(list).get(1).getIsSayHi());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.hi_button).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void rankListsTheHostsWhoReceivedGiftsMostFirst() {
        State.User fan = StandIns.user(rest, "Fan");
        // Host7's credit uses 50 where Host3's uses 10, so Host7 ranks first; no other host is
        // credited, and the list has exactly 2 rows.
        rest.state.credit(host("Host3"), GiftEndpoints.GIFT_BILL, 3, 10, fan.userId);
        rest.state.credit(host("Host7"), GiftEndpoints.GIFT_BILL, 3, 50, fan.userId);
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        // The rank list is found by its position, as the first child of the content view.
        RecyclerView list = (RecyclerView) ((ViewGroup) rank.findViewById(android.R.id.content)).getChildAt(0);
        until(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        // Each row is a plain TextView whose text is its rank and the host's name, for example "1.
        // Host7".
        assertEquals("1. Host7", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("2. Host3", ((TextView) list.getChildAt(1)).getText().toString());
    }

    @Test
    public void thePlazaComesBackWhenItsScreenIsRebuilt() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AnchorPlazaFragment(false)).commitNow();

        // recreate destroys and rebuilds the activity; finding an AnchorPlazaFragment in the
        // container again shows the fragment manager restored it.
        host.recreate();
        assertTrue(host.get().getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof AnchorPlazaFragment);
    }

    private State.User host(String name) {
        // Returns the first user whose nickname matches; get() throws if no user matches.
        return rest.state.users.values().stream().filter(user -> name.equals(user.nickname)).findFirst().get();
    }

    private static RecyclerView openOnlineList() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AnchorPlazaFragment plaza = new AnchorPlazaFragment(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plaza).commitNow();
        return onlineList(plaza);
    }

    private static RecyclerView onlineList(AnchorPlazaFragment plaza) {
        // Right after commitNow, the plaza's child pages may not have views yet, so this waits for
        // an online page that does.
        until(() -> onlinePage(plaza) != null);
        return onlinePage(plaza).requireView().findViewById(R.id.recycler_view);
    }

    private static Fragment onlinePage(AnchorPlazaFragment plaza) {
        for (Fragment page : plaza.getChildFragmentManager().getFragments()) {
            if (page instanceof HotAnchorPlazaFragment2 && page.getView() != null) {
                return page;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<AnchorUser> anchors(RecyclerView list) {
        return ((b_2<AnchorUser, ?>) list.getAdapter()).h();
    }

    private static void layout(RecyclerView list) {
        // findViewHolderForAdapterPosition finds only rows that have been laid out, so after each
        // scroll the test measures the list and lays it out at a fixed 1080 by 1920.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }
}
