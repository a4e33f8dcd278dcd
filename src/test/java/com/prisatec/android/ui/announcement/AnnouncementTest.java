package com.prisatec.android.ui.announcement;

import static com.prisatec.android.gift.Await.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

        until(() -> list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("New gifts", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Welcome", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, AppPrefs.getInstance().getAnnouncementId());

        list.getChildAt(1).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://notice.test/1", page.getStringExtra("url"));
    }
}
