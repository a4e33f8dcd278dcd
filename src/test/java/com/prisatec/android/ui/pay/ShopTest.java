package com.prisatec.android.ui.pay;

import static com.prisatec.android.ui.message.StandIns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.prisatec.android.R;
import com.prisatec.android.ui.message.StandIns;
import com.prisatec.android.ui.pay.fragment.PayFragment;
import com.prisatec.android.ui.subscription.PurchaseFailedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.rest.RestServer;
import standin.rest.State;

/**
 * The gem shop: its channels and packs come from the server; a Google purchase ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private RestServer server;
    private State.User user;
    /**
     * Filled by onFailed as EventBus delivers events; the test polls it through waitFor, which
     * idles the main looper between checks.
     */
    private final List<Object> failures = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIns.rest();
        user = StandIns.user(server, "buyer");
        user.gems = 30;
        StandIns.signIn(server, user);
        // Registration is paired with the unregister in tearDown; without that, the process-wide
        // default bus would keep this test instance and keep adding to its list after the test
        // ends.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onFailed(PurchaseFailedEvent event) {
        failures.add(event);
    }

    @Test
    public void shopShowsChannelsAndPacksAndAGooglePurchaseEndsUnpaid() {
        PayActivity shop = Robolectric.buildActivity(PayActivity.class).setup().get();
        SmartTabLayout tabs = shop.findViewById(R.id.tab_layout);
        // The tabs arrive with the server's channel list, so the test polls until a second tab
        // exists before reading the titles at positions 0 and 1.
        waitFor(() -> tabs.getTabAt(1) != null);
        assertEquals("Google Play", title(tabs, 0));
        assertEquals("PayPal", title(tabs, 1));

        // Takes the first PayFragment the manager holds as the Google tab; get() throws if no
        // PayFragment was added.
        PayFragment google = (PayFragment) shop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PayFragment).findFirst().get();
        RecyclerView packs = google.getView().findViewById(R.id.recycler);
        waitFor(() -> packs.getAdapter().getItemCount() == 3);
        // Measuring and laying out at 1080x1920 makes the RecyclerView create view holders;
        // without a layout pass, findViewHolderForAdapterPosition gives null and the click line
        // fails.
        packs.measure(0, 0);
        packs.layout(0, 0, 1080, 1920);
        packs.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The failure event alone ends the wait; the two asserts then confirm that nothing was
        // booked server-side and that the 30 gems set in setUp are untouched.
        waitFor(() -> !failures.isEmpty());
        assertTrue(server.state.orders.isEmpty());
        assertEquals(30, user.gems);
    }

    private static String title(SmartTabLayout tabs, int position) {
        View tab = tabs.getTabAt(position);
        return ((TextView) tab.findViewById(R.id.custom_tab_text)).getText().toString();
    }
}
