package com.prisatec.android.ui.signin;

import static com.prisatec.android.ui.message.StandIns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prisatec.android.R;
import com.prisatec.android.ui.message.StandIns;
import com.prisatec.android.ui.signin.fragment.DailyRewardsFragment;
import com.prisatec.android.ui.signin.fragment.DailySigninFragment;

import java.util.concurrent.ConcurrentHashMap;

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
 * The daily check-in (once a day) and the reward task it finishes, claimed from the rewards tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    private RestServer server;
    private State.User user;
    /**
     * Reassigned whenever a test rebuilds the screen; fragment() always searches whichever screen
     * was built last.
     */
    private DailySignInActivity screen;

    @Before
    public void setUp() throws Exception {
        server = StandIns.rest();
        user = StandIns.user(server, "daily");
        StandIns.signIn(server, user);
        screen = Robolectric.buildActivity(DailySignInActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void checkingInOnceADay() throws InterruptedException {
        checkIn();
        // back on the screen the same day, the check-in is tapped again
        screen = Robolectric.buildActivity(DailySignInActivity.class).setup().get();
        checkIn();
        // A fixed pause, because the check is that no second request arrives and there is no event
        // to wait for.
        Thread.sleep(1000);
        // The request log holds one "METHOD path" string per request; exactly one finish post,
        // with diamonds equal to the first day's award, shows the second tap reached the server as
        // nothing.
        assertEquals(1, server.requests.stream().filter("POST /api/v1/checkin/finish"::equals).count());
        assertEquals(PayEndpoints.CHECK_IN_AWARDS[0], user.diamonds);
    }

    @Test
    public void aFinishedTaskIsClaimed() {
        checkIn();
        // A screen built after the check-in loads the tasks with the first one already finished.
        screen = Robolectric.buildActivity(DailySignInActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        Fragment rewards = fragment(DailyRewardsFragment.class);
        RecyclerView tasks = rewards.getView().findViewById(R.id.recycleView);
        waitFor(() -> tasks.getAdapter().getItemCount() == 2);
        tasks.measure(0, 0);
        tasks.layout(0, 0, 1080, 1920);
        // The click goes to the row's action_tv rather than to the row itself.
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.action_tv).performClick();

        // claimedTasks maps a user id to the ids of the tasks claimed; column 0 of a TASKS row is
        // the task id and column 1 its diamond reward, so the balance is the first check-in award
        // plus that reward.
        waitFor(() -> server.state.claimedTasks.containsKey(user.userId));
        assertTrue(server.state.claimedTasks.get(user.userId).contains(PayEndpoints.TASKS[0][0]));
        assertEquals(PayEndpoints.CHECK_IN_AWARDS[0] + PayEndpoints.TASKS[0][1], user.diamonds);
    }

    @Test
    public void aStreakLongerThanTheWeekStillShowsTheWeek() {
        // checked in on each of the last eight days, one more than the seven rewards
        for (int day = 1; day <= 8; day++) {
            // One entry per day for the eight days before today: for day = 1 the time is now minus
            // 86,400,000 ms, and for day = 8 it is eight days back.
            server.state.checkIns.computeIfAbsent(user.userId, id -> ConcurrentHashMap.newKeySet())
                    .add(State.day(System.currentTimeMillis() - day * 86400000L));
        }
        screen = Robolectric.buildActivity(DailySignInActivity.class).setup().get();
        Fragment checkIn = fragment(DailySigninFragment.class);
        // Text on signin_btn is taken as the sign that the check-in data has loaded; the list
        // still shows seven days, not eight.
        waitFor(() -> ((TextView) checkIn.getView().findViewById(R.id.signin_btn)).length() > 0);
        assertEquals(7, ((RecyclerView) checkIn.getView().findViewById(R.id.recycleView)).getAdapter().getItemCount());
    }

    private void checkIn() {
        Fragment checkIn = fragment(DailySigninFragment.class);
        // Waits for the view and for all seven day items, so the tap below lands on a loaded
        // fragment.
        waitFor(() -> checkIn.getView().findViewById(R.id.recycleView) != null
                && ((RecyclerView) checkIn.getView().findViewById(R.id.recycleView)).getAdapter().getItemCount() == 7);
        checkIn.getView().findViewById(R.id.signin_tips_number_tv).performClick();
        // Returns only once the server has a check-in set for this user, so callers can read the
        // server state right away.
        waitFor(() -> server.state.checkIns.containsKey(user.userId));
    }

    private Fragment fragment(Class<?> type) {
        // Picks the first fragment of the given type on the current screen; get() throws if there
        // is none.
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }
}
