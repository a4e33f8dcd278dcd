package host;

import android.app.Application;
import android.provider.Settings.Secure;

import com.prisatec.android.prefs.AppPrefs;

import standin.Servers;

/**
 * Points the app at the stand-in servers on this machine: the URLs go to the remote-config
 * stand-in as settings (system properties "remote_config.<key>") and, before the launcher runs,
 * into AppPrefs, where the app reads them. The device's id (ANDROID_ID) is a setting too:
 * -Ddevice.id=..., the same id on each start unless given.
 */
public class Settings {

    private static Servers servers;

    /** Starts the REST and IM stand-ins once per run. */
    public static synchronized Servers startServers() {
        if (servers == null) {
            try {
                servers = new Servers();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Each Robolectric sandbox has its own servers, while system properties are the JVM's: set
        // them to this sandbox's on every call.
        System.setProperty("remote_config.yy_url_api", servers.rest.url());
        System.setProperty("remote_config.yy_url_report", servers.rest.url());
        System.setProperty("remote_config.yy_url_upload", servers.rest.url());
        System.setProperty("remote_config.yy_url_sso", servers.im.url());
        return servers;
    }

    /** Writes the settings into the app, inside Robolectric, before its first screen. */
    public static Servers apply(Application app) {
        Servers started = startServers();
        Secure.putString(app.getContentResolver(), Secure.ANDROID_ID, System.getProperty("device.id", "start-device-0001"));
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setApiUrl(started.rest.url());
        prefs.setEventUrl(started.rest.url());
        prefs.setUploadUrl(started.rest.url());
        prefs.setImUrl(started.im.url());
        return started;
    }
}
