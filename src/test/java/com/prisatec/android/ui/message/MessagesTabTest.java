package com.prisatec.android.ui.message;

import static com.prisatec.android.ui.message.StandIns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prisatec.android.R;
import com.prisatec.android.ui.subscription.SubscriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.Servers;
import standin.rest.RestServer;
import standin.rest.State;

/**
 * The likes and visitors tabs of the messages screen, with their data on the REST stand-in; a user
 * without VIP meets the paywall on the "liked me" list.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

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
    }

    @After
    public void tearDown() throws Exception {
        StandIns.stop(servers);
    }

    @Test
    public void likesTabShowsWhoLikedMeAndThePaywallGuardsIt() {
        rest.state.likes.computeIfAbsent(other.userId, id -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(me.userId);
        AppCompatActivity host = host(LikeListFragment.newInstance());
        RecyclerView header = findList(host, R.id.like_recycler_view);
        waitFor(() -> header.getAdapter() != null && header.getAdapter().getItemCount() == 2);

        layout(header);
        header.getChildAt(0).performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent paywall = shadowOf(host).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), paywall.getComponent().getClassName());
    }

    @Test
    public void visitorsTabListsWhoViewedMyProfile() {
        rest.state.visitors.computeIfAbsent(me.userId, id -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(other.userId);
        AppCompatActivity host = host(SeeMeFragment.newInstance());
        RecyclerView list = findList(host, R.id.recycler_view);
        waitFor(() -> texts(list).contains("Ben · 25"));
    }

    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static RecyclerView findList(AppCompatActivity host, int id) {
        waitFor(() -> host.findViewById(id) != null);
        return host.findViewById(id);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    private static List<String> texts(RecyclerView list) {
        layout(list);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
