package com.prisatec.android.ui.home;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cloud.im.ImClient;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.prefs.VipPopupManager;
import com.prisatec.android.ui.message.StandIns;

import java.time.Duration;

import host.AppHost;
import standin.Servers;
import standin.rest.State;

/**
 * One test's stand-in servers with the app pointed at them, a signed-in user on them, and the app
 * started from its launcher as a person would.
 */
class HomeHost {
    final Servers servers;
    final State state;
    final State.User me;
    final AppHost app = new AppHost();

    HomeHost(String name) throws Exception {
        servers = new Servers();
        state = servers.rest.state;
        // the URL settings, as the start command gives them (host.Settings)
        System.setProperty("remote_config.yy_url_api", servers.rest.url());
        System.setProperty("remote_config.yy_url_sso", servers.im.url());
        AppPrefs.getInstance().setApiUrl(servers.rest.url());
        AppPrefs.getInstance().setImUrl(servers.im.url());
        AppPrefs.getInstance().setUploadUrl(servers.rest.url());
        me = user(name);
    }

    State.User user(String name) {
        State.User user = state.newUser("open-" + name, 3);
        user.nickname = name;
        user.age = 25;
        user.country = "US";
        return user;
    }

    /** Signs the user in, starts the launcher and waits out the splash. */
    void open() {
        StandIns.signIn(servers.rest, me);
        AppPrefs.getInstance().setShowPermissionDialog(false);
        // the day's VIP popup already seen
        VipPopupManager.getInstance().setLastPopupTime(System.currentTimeMillis());
        app.launch();
        app.settle(300);
        app.advance(2500);
    }

    void until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out on " + app.describe());
            }
            // frames and the app's timers run on the app's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            app.settle(30);
        }
    }

    /** Ends the app's screens (they leave the IM client's listeners) and the servers. */
    void close() throws Exception {
        while (app.top() != null) {
            app.top().finish();
            app.settle(50);
        }
        ImClient.getInstance().disconnect();
        System.clearProperty("remote_config.yy_url_api");
        System.clearProperty("remote_config.yy_url_sso");
        servers.rest.stop();
        servers.im.close();
    }
}
