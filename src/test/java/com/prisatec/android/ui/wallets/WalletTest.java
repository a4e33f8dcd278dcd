package com.prisatec.android.ui.wallets;

import static com.prisatec.android.ui.message.StandIns.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prisatec.android.R;
import com.prisatec.android.ui.MessageDialog;
import com.prisatec.android.ui.message.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.rest.RestServer;
import standin.rest.State;

/**
 * The wallet opened on its diamonds page: diamonds exchanged for gems on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private RestServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIns.rest();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void diamondsAreExchangedForGems() {
        State.User user = StandIns.user(server, "saver");
        user.diamonds = 50;
        StandIns.signIn(server, user);
        WalletsActivity wallet = Robolectric.buildActivity(WalletsActivity.class,
                WalletsActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        // The true flag to createIntent is expected to open the pager on page 1, the diamonds
        // page.
        assertEquals(1, ((ViewPager) wallet.findViewById(R.id.view_pager)).getCurrentItem());

        Fragment diamonds = wallet.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiamondsFragment).findFirst().get();
        RecyclerView rates = diamonds.getView().findViewById(R.id.recycler);
        waitFor(() -> rates.getAdapter().getItemCount() == 2);
        // Lays the list out so its rows get view holders; without this, the click on position 0
        // finds none.
        rates.measure(0, 0);
        rates.layout(0, 0, 1080, 1920);
        rates.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The dialog is added asynchronously and its view is created later, so both must exist
        // before the OK button can be found.
        waitFor(() -> confirm(diamonds) != null && confirm(diamonds).getView() != null);
        confirm(diamonds).getView().findViewById(R.id.ok_button).performClick();
        waitFor(() -> user.gems == 100);
        // 50 diamonds before and 40 after means the first rate costs 10 diamonds.
        assertEquals(40, user.diamonds);
    }

    /**
     * The confirmation lives in the diamonds fragment's child fragment manager, under the
     * MessageDialog class's simple name.
     */
    private static DialogFragment confirm(Fragment diamonds) {
        return (DialogFragment) diamonds.getChildFragmentManager().findFragmentByTag(MessageDialog.class.getSimpleName());
    }
}
