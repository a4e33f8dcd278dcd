/*
 * Tests the announcements screen for the signed-in user Ana, against a REST server that setUp
 * fills with two notices: Welcome, then New gifts. The first test lays the list out and checks
 * three things: the later notice is shown first, the newest notice's id is stored as read, and
 * tapping a row starts the web page screen with that notice's link. The second test grows the list
 * to 25 notices and makes the second page request fail once. It then waits until the list holds
 * all 25, so the screen must ask for that page again.
 */
package com.prisatec.android.ui.announcement;

import static com.prisatec.android.gift.Await.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.base.common.web.WebViewActivity;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.message.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.rest.GiftEndpoints;
import standin.Servers;
import standin.rest.RestServer;

/**
 * A user opens the announcements: the REST stand-in's notices are listed newest first, the newest
 * is remembered as read, and a tap opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

    private Servers servers;
    private RestServer rest;

    @Before
    public void setUp() throws Exception {
        servers = StandIns.start();
        rest = servers.rest;
        StandIns.signIn(rest, StandIns.user(rest, "Ana"));
        GiftEndpoints.of(rest.state).announce("Welcome", "Say hi to someone new", "https://notice.test/1");
        GiftEndpoints.of(rest.state).announce("New gifts", "Crowns are here", "https://notice.test/2");
    }

    @After
    public void tearDown() throws Exception {
        StandIns.stop(servers);
    }

    @Test
    public void noticesAreListedAndOpen() {
        AnnouncementActivity activity = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // The adapter fills asynchronously, so the count is polled first. Measure and layout then
        // create the row views; without them getChildAt returns null.
        until(() -> list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("New gifts", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Welcome", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // The second notice announced is the newest, so 2 is the id expected to be kept as read.
        assertEquals(2, AppPrefs.getInstance().getAnnouncementId());

        list.getChildAt(1).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://notice.test/1", page.getStringExtra("url"));
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() {
        for (int i = 3; i <= 25; i++) {
            GiftEndpoints.of(rest.state).announce("Notice " + i, "More news", "https://notice.test/" + i);
        }
        List<Map<String, Object>> all = GiftEndpoints.of(rest.state).announcements;
        AtomicBoolean down = new AtomicBoolean(true);
        rest.on("/api/v1/message/list", call -> {
            // Pages hold 20 items: pageIndex 1 gives from 0 and pageIndex 2 gives from 20. Page 2
            // throws only on its first call, because getAndSet flips the flag to false.
            int from = (call.intParam("pageIndex") - 1) * 20;
            if (from == 20 && down.getAndSet(false)) {
                throw new IllegalStateException("page 2 fails once");
            }
            // Both bounds are clamped to the list size, so with 25 notices page 2 returns items 20
            // to 25, five in all.
            return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + 20, all.size())));
        });
        AnnouncementActivity activity = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // Measuring and laying out on every poll lets the list bind rows as pages arrive. The 25
        // expected are the 2 notices from setUp plus the 23 added for i from 3 to 25.
        until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return ((b_2<?, ?>) list.getAdapter()).h().size() == 25;
        });
    }
}
