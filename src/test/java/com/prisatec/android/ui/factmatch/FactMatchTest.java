/*
 * Tests fast match, which posts to the fastmatch endpoint and starts a call once the server
 * reports another user online. The test subscribes itself on the default EventBus, so each
 * IMCallEvent the app posts lands in calls. One test puts Ben online and expects the first call
 * event to name him. The other leaves nobody online and replaces RxJava's computation scheduler
 * with a TestScheduler, then advances it 65 seconds so the screen gives up and finishes without a
 * call.
 */
package com.prisatec.android.ui.factmatch;

import static com.prisatec.android.ui.message.StandIns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.prisatec.android.ui.home.IMCallEvent;
import com.prisatec.android.ui.message.StandIns;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.Servers;
import standin.rest.RestServer;
import standin.rest.State;

/**
 * Fast match asks the REST stand-in until a user is online, then starts a video call with them;
 * with nobody online it gives up after about a minute.
 */
@RunWith(RobolectricTestRunner.class)
public class FactMatchTest {

    /**
     * Filled during event delivery and read by the polling test, hence a copy-on-write list.
     */
    private final List<IMCallEvent> calls = new CopyOnWriteArrayList<>();
    private Servers servers;
    private RestServer rest;
    private State.User me;
    private State.User other;

    @Before
    public void setUp() throws Exception {
        servers = StandIns.start();
        rest = servers.rest;
        me = StandIns.user(rest, "Ana");
        other = StandIns.user(rest, "Ben");
        StandIns.signIn(rest, me);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // Undoes the computation scheduler handler set in nobodyOnlineGivesUpAfterAMinute, so
        // later tests get real schedulers.
        RxJavaPlugins.reset();
        StandIns.stop(servers);
    }

    @Subscribe
    public void onCall(IMCallEvent event) {
        calls.add(event);
    }

    @Test
    public void matchFoundStartsAVideoCall() {
        rest.state.online.add(other.userId);
        start();
        waitFor(() -> rest.requests.contains("POST /api/v1/users/fastmatch"));
        waitFor(() -> {
            // Each poll idles the main looper for 500 ms, running the posted and delayed work that
            // leads to the call event.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return !calls.isEmpty();
        });
        assertEquals(other.userId, calls.get(0).getUserId());
        // Type 2 is the video call this flow is expected to start.
        assertEquals(2, calls.get(0).getType());
    }

    @Test
    public void nobodyOnlineGivesUpAfterAMinute() {
        TestScheduler clock = new TestScheduler();
        // From here on, the app's computation timers move only when clock is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        FactMatchActivity match = start();
        waitFor(() -> rest.requests.contains("POST /api/v1/users/fastmatch"));
        // the retry timer starts once the app has the server's answer
        waitFor(() -> MobclickAgent.eventIds().contains("chat_usermatch_match_fail"));

        // Thirteen 5-second steps advance 65 virtual seconds, past the one-minute limit. Idling
        // after each step runs whatever the timer posted to the main thread.
        for (int second = 5; second <= 65; second += 5) {
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(match::isFinishing);
        assertTrue(calls.isEmpty());
    }

    private static FactMatchActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FactMatchActivity.class).putExtra("isVIP", true);
        return Robolectric.buildActivity(FactMatchActivity.class, intent).setup().get();
    }
}
