/*
 * Tests Ben's profile screen as seen by the signed-in Ana, against a REST server whose state
 * records visits, likes, greets and reports. open() builds the screen from DetailsActivity's own
 * intent and waits for Ben's name, which marks the profile as loaded. The tests check that the
 * visit and a like reach the server, and that the first hi is recorded while the second tap starts
 * the chat. They also check that a report passes through two dialogs and a form to the server, and
 * that the album opens at the photo index it is given.
 */
package com.prisatec.android.ui.details;

import static com.prisatec.android.ui.message.StandIns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.cloud.im.ImClient;
import com.cloud.im.model.IMMessage;
import com.prisatec.android.R;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.message.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import standin.Servers;
import standin.rest.RestServer;
import standin.rest.State;

/**
 * A user opens another user's profile from the REST stand-in, likes them, says hi (then the button
 * opens the chat) and reports them.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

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
    public void profileShowsTheUserCountsTheVisitAndTakesALike() {
        DetailsActivity details = open();

        // Opening the profile once records exactly one visit, Ana's, under Ben's id.
        assertEquals(Collections.singletonList(me.userId), rest.state.visitors.get(other.userId));
        details.findViewById(R.id.img_like).performClick();
        waitFor(() -> rest.state.likes.getOrDefault(me.userId, Collections.emptySet()).contains(other.userId));
    }

    @Test
    public void secondHiOpensTheChat() {
        IMMessage self = new IMMessage();
        self.setUin(me.userId);
        self.setToken(me.token);
        // Opening the chat needs a connected IM client, so Ana is logged in with her token before
        // the profile opens.
        ImClient.getInstance().login(self, null, null);
        waitFor(() -> ImClient.getInstance().isConnected());
        DetailsActivity details = open();
        View hi = details.findViewById(R.id.cl_hi);
        // The hi's listener before greeting. A different listener later shows that the profile was
        // rebound.
        View.OnClickListener unsent = shadowOf(hi).getOnClickListener();

        hi.performClick();
        waitFor(() -> rest.state.greets.getOrDefault(me.userId, Collections.emptySet()).contains(other.userId));
        // the profile is loaded again and binds the hi to the greet state, and the hi's animation ends
        waitFor(() -> shadowOf(hi).getOnClickListener() != unsent);
        // Runs the main looper's delayed work for one second so the hi's animation has ended
        // before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hi.performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        ImClient.getInstance().disconnect();
    }

    @Test
    public void reportFromTheMoreMenuLandsOnTheServer() {
        DetailsActivity details = open();
        details.findViewById(R.id.img_setting).performClick();
        // The more menu opens ActionDialog, whose report button opens ReportDialog, whose ok
        // button starts the report form.
        clickInDialog(details, "ActionDialog", R.id.reportButton);
        clickInDialog(details, "ReportDialog", R.id.okButton);

        Intent form = shadowOf(details).getNextStartedActivity();
        // The form is built from the intent the profile started, so it carries Ben as the reported
        // user.
        ReportDetailsActivity report = Robolectric.buildActivity(ReportDetailsActivity.class, form).setup().get();
        ((EditText) report.findViewById(R.id.descriptionEdit)).setText("fake photos");
        report.findViewById(R.id.reasonFake).performClick();
        report.findViewById(R.id.submitButton).performClick();
        waitFor(() -> rest.state.reports.size() == 1);

        Map<String, Object> filed = rest.state.reports.get(0);
        assertEquals(other.userId, filed.get("userId"));
        // Choosing reasonFake is expected to be filed as reportType 2, together with the typed
        // description and Ana as the sender.
        assertEquals(2, filed.get("reportType"));
        assertEquals("fake photos", filed.get("description"));
        assertEquals(me.userId, filed.get("from"));
        waitFor(report::isFinishing);
    }

    @Test
    public void theAlbumOpensOnThePhotoTheCardShowed() {
        // The last argument, 2, picks one of the three photo URLs, and the pager must open on that
        // index.
        DetailsActivity.startWithAlbumTransition(RuntimeEnvironment.getApplication(), other.userId, 0, null,
                new String[]{"https://photo.test/1", "https://photo.test/2", "https://photo.test/3"}, 1000, 2);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();

        assertEquals(2, ((ViewPager) details.findViewById(R.id.view_pager)).getCurrentItem());
    }

    private DetailsActivity open() {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                DetailsActivity.buildIntent(RuntimeEnvironment.getApplication(), other.userId, 0)).setup().get();
        waitFor(() -> "Ben".contentEquals(((TextView) details.findViewById(R.id.tv_name)).getText()));
        return details;
    }

    private static void clickInDialog(DetailsActivity details, String tag, int id) {
        // The dialog is added asynchronously and its view is created later, so both are waited for
        // before the click.
        waitFor(() -> details.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag(tag);
        waitFor(() -> dialog.getView() != null);
        dialog.requireView().findViewById(id).performClick();
    }
}
