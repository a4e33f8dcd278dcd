/*
 * Starts the app from its launcher with no stored token and checks that it ends on LoginActivity,
 * once with the servers reachable and once with no active network. With the network up, it also
 * checks that startup set SocialApplication.initState to 1, that file info was stored, and that
 * the file info endpoint was requested.
 */
package com.prisatec.android;

import android.content.Context;
import android.net.ConnectivityManager;

import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Settings;
import standin.Servers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesLoginWhenNoTokenIsStored() {
        AppHost host = new AppHost();
        Servers servers = Settings.apply(host.app());
        host.launch();
        host.advance(2500);

        assertTrue(host.until(() -> host.top() instanceof LoginActivity));
        assertTrue(SocialApplication.initState == 1);
        assertTrue(host.until(() -> AppPrefs.getInstance().getFileInfo() != null));
        // The request log is the failure message, so a failed check prints every path the app
        // called.
        assertTrue(servers.rest.requests.toString(), servers.rest.requests.stream().anyMatch(r -> r.endsWith("/api/v1/file/info")));
    }

    @Test
    public void launcherWithoutNetworkReachesLoginWhenNoTokenIsStored() {
        AppHost host = new AppHost();
        Settings.apply(host.app());
        // Clearing the active network info makes the app see no connection at launch.
        shadowOf((ConnectivityManager) host.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.launch();
        host.advance(2500);

        assertTrue(host.until(() -> host.top() instanceof LoginActivity));
    }
}
