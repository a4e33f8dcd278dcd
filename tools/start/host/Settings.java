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
        pointRemoteConfigAt(servers.rest.url(), servers.im.url());
        return servers;
    }

    /** The remote-config stand-in's settings: the URLs the app's remote config hands out. */
    public static void pointRemoteConfigAt(String rest, String im) {
        System.setProperty("remote_config.yy_url_api", rest);
        System.setProperty("remote_config.yy_url_report", rest);
        System.setProperty("remote_config.yy_url_upload", rest);
        System.setProperty("remote_config.yy_url_sso", im);
    }

    /**
     * Writes the settings into the app, inside Robolectric, before its first screen. The start
     * command runs the servers outside the sandbox and names them in the system properties
     * "standin.rest.url" and "standin.im.url"; otherwise (the tests) this sandbox's own servers
     * are started and returned.
     */
    public static Servers apply(Application app) {
        String rest = System.getProperty("standin.rest.url");
        String im = System.getProperty("standin.im.url");
        Servers started = null;
        if (rest == null || im == null) {
            started = startServers();
            rest = started.rest.url();
            im = started.im.url();
        }
        Secure.putString(app.getContentResolver(), Secure.ANDROID_ID, System.getProperty("device.id", "start-device-0001"));
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setApiUrl(rest);
        prefs.setEventUrl(rest);
        prefs.setUploadUrl(rest);
        prefs.setImUrl(im);
        return started;
    }
}
