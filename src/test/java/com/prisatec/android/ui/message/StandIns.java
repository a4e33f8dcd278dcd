package com.prisatec.android.ui.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.me.bean.UserInfo;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.Servers;
import standin.rest.RestServer;
import standin.rest.State;

/**
 * The stand-in servers as the chat part's tests use them: started on loopback with the app's URL
 * settings pointed at them, users made in the REST state, and one of them signed in on the app.
 */
public final class StandIns {

    private StandIns() {
    }

    /**
     * The joined REST and IM stand-ins, with the app's URL settings pointed at them.
     */
    public static Servers start() throws IOException {
        Servers servers = new Servers();
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setApiUrl(servers.rest.url());
        prefs.setEventUrl(servers.rest.url());
        prefs.setUploadUrl(servers.rest.url());
        prefs.setImUrl(servers.im.url());
        return servers;
    }

    /**
     * The REST stand-in alone, with the app's REST URL settings pointed at it.
     */
    public static RestServer rest() throws IOException {
        RestServer rest = new RestServer().start();
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setApiUrl(rest.url());
        prefs.setEventUrl(rest.url());
        prefs.setUploadUrl(rest.url());
        return rest;
    }

    public static void stop(Servers servers) throws IOException {
        servers.im.close();
        servers.rest.stop();
    }

    public static State.User user(RestServer rest, String name) {
        State.User user = rest.state.newUser("open-" + name, 1);
        user.nickname = name;
        user.age = 25;
        user.country = "US";
        return user;
    }

    public static void signIn(RestServer rest, State.User user) {
        AppPrefs.getInstance().setToken(rest.state.issueToken(user));
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(user), UserInfo.class));
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
