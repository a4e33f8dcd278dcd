package com.prisatec.android.ui.subscription;

import static com.prisatec.android.ui.message.StandIns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prisatec.android.R;
import com.prisatec.android.ui.MessageDialog;
import com.prisatec.android.ui.message.StandIns;
import com.prisatec.android.ui.subscription.fragment.SubscriptionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.rest.PayEndpoints;
import standin.rest.RestServer;
import standin.rest.State;

/**
 * VIP bought with gems on the server, and refused when the balance is short.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    private RestServer server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = StandIns.rest();
        // The user is made here but signed in only inside continueOnGemsTab, after each test has
        // set the gem balance.
        user = StandIns.user(server, "member");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void gemsBuyTheChosenPlanWhenTheBalanceAllows() {
        user.gems = 1000;
        SubscriptionActivity vip = continueOnGemsTab();

        waitFor(() -> user.vip == 1);
        assertEquals(1000 - PayEndpoints.GEM_PLANS[1][2], user.gems);
        waitFor(vip::isFinishing);
    }

    @Test
    public void aShortBalanceIsRefusedWithTheEarnGemsDialog() {
        user.gems = 100;
        SubscriptionActivity vip = continueOnGemsTab();

        // The refusal shows up as a MessageDialog added to the activity's fragment manager under
        // its class's simple name.
        waitFor(() -> vip.getSupportFragmentManager().findFragmentByTag(MessageDialog.class.getSimpleName()) != null);
        assertEquals(0, user.vip);
        assertEquals(100, user.gems);
    }

    private SubscriptionActivity continueOnGemsTab() {
        // signIn copies the user into the app's UserInfo through Gson at this moment, so the
        // balance each test set beforehand is the one the app sees.
        StandIns.signIn(server, user);
        SubscriptionActivity vip = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        ViewPager channels = vip.findViewById(R.id.pay_view_pager);
        waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 3);
        channels.setCurrentItem(1);
        // fromType 10 picks the gems page out of the subscription fragments; get() throws if none
        // matches.
        Fragment gems = vip.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubscriptionFragment && ((SubscriptionFragment) f).getFromType() == 10)
                .findFirst().get();
        assertTrue(((SubscriptionFragment) gems).isActive());
        RecyclerView plans = gems.getView().findViewById(R.id.recycler);
        waitFor(() -> plans.getAdapter().getItemCount() == 3);
        // The continue button belongs to the activity, not to the fragment.
        vip.findViewById(R.id.cl_continue).performClick();
        return vip;
    }
}
