/*
 * Drives push handling under Robolectric: an FCM message becomes a posted notification whose tap
 * intent leads through SplashActivity to a WebViewActivity, while the message id is reported to
 * the REST server. It also checks that a MiPush register command binds its token on the server,
 * and that a remote config fetch writes its values into AppPrefs. Before each test, signIn creates
 * a fresh user and stores that user's issued token. Each test then polls with host.until, because
 * the results show up only after the triggering call has returned.
 */
package com.prisatec.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.prisatec.android.base.common.web.WebViewActivity;
import com.prisatec.android.firebase.AppFirebaseMessagingService;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.remoteconfig.RemoteConfigManager;
import com.prisatec.android.ui.SplashActivity;
import com.prisatec.android.xiaomi.MiPushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import host.AppHost;
import host.Settings;
import standin.Servers;
import standin.rest.PushEndpoints;
import standin.rest.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own host and app.
     */
    private final AppHost host = new AppHost();
    private State.User user;

    @Before
    public void signIn() {
        // Settings.apply returns the servers whose REST state the assertions read directly.
        Servers servers = Settings.apply(host.app());
        user = servers.rest.state.newUser("push-device", 3);
        // The stored token ties the app's later requests to this user, which is why the MiPush
        // test can look its token up by user.userId.
        AppPrefs.getInstance().setToken(servers.rest.state.issueToken(user));
    }

    @Test
    public void pushBecomesNotificationThatOpensItsLink() {
        // the system finds the app's FCM service by its action
        Intent fcm = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(host.app().getPackageName());
        // The service below is started directly, so this lookup is the only check that the
        // manifest registers it for the messaging action.
        assertEquals(AppFirebaseMessagingService.class.getName(), host.app().getPackageManager().resolveService(fcm, 0).serviceInfo.name);
        // The header id is the key the report is filed under, and the first content entry's title
        // is the text the notification must show.
        String content = "{\"header\":{\"id\":\"push-1\"},\"contents\":[{\"title\":\"Hello\",\"content\":\"A gift for you\",\"jumpLink\":\"https://docs.example/gift\"}]}";
        Robolectric.setupService(AppFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage(Collections.singletonMap("content", content)));
        NotificationManager manager = (NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The report is what the test waits on; once it is in, the first posted notification is
        // read with get(0).
        assertTrue(host.until(() -> PushEndpoints.REPORTS.containsKey("push-1")));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // A count of 1 means the message was reported exactly once.
        assertEquals(Integer.valueOf(1), PushEndpoints.REPORTS.get("push-1"));
        // Starting the tap intent runs SplashActivity, and the two clock advances move the looper
        // past its timed steps before the test waits for the web view.
        host.start(tap);
        host.advance(2500);
        host.advance(6500);
        assertTrue(host.until(() -> host.top() instanceof WebViewActivity));
    }

    @Test
    public void xiaomiRegistrationBindsItsTokenOnTheServer() {
        MiPushCommandMessage command = new MiPushCommandMessage();
        command.setCommand("register");
        command.setCommandArguments(Collections.singletonList("mi-reg-7"));
        // onReceive is called directly with a command-type intent, so no broadcast takes place;
        // the command's first argument is the token the server must bind.
        new MiPushMessageReceiver().onReceive(host.app(), new Intent().putExtra("type", "command").putExtra("command", command));
        assertTrue(host.until(() -> PushEndpoints.TOKENS.containsKey(user.userId)));

        assertEquals("mi-reg-7", PushEndpoints.TOKENS.get(user.userId).get("xiaomiToken"));
    }

    @Test
    public void remoteConfigValuesLandInAppPrefs() {
        // The value is set as a system property named after the config key, and the test then
        // polls until AppPrefs holds it.
        System.setProperty("remote_config.yy_update_link", "https://docs.example/update");
        RemoteConfigManager.getInstance().fetchConfig();
        assertTrue(host.until(() -> "https://docs.example/update".equals(AppPrefs.getInstance().getUpdateLink())));

        assertEquals("https://docs.example/update", AppPrefs.getInstance().getUpdateLink());
        // a key the settings do not give keeps the app's own default
        assertEquals(30, AppPrefs.getInstance().getAdInterUserDetailRate());
    }
}
