package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import standin.Servers;
import standin.rest.GiftEndpoints;

/**
 * The start command: starts the stand-in servers on this machine with a few hosts and a notice on
 * them (or, with --join REST_URL IM_URL, uses the servers another start command runs, so that two
 * users can meet), points the app at them (Settings), then runs the app inside Robolectric for a
 * person to use (Session). --device ID gives this device its own id (ANDROID_ID); a host's name
 * (Lina, Maya, Sara, Nora, Dana) signs in as that host.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        String rest = null;
        String im = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--join") && i + 2 < args.length) {
                rest = args[++i];
                im = args[++i];
            } else if (args[i].equals("--device") && i + 1 < args.length) {
                System.setProperty("device.id", args[++i]);
            }
        }
        if (rest == null) {
            Servers servers = new Servers();
            GiftEndpoints.seed(servers.rest.state);
            rest = servers.rest.url();
            im = servers.im.url();
            System.out.println("stand-in servers: to let a second user in, start another with");
            System.out.println("  bash tools/start.sh --join " + rest + " " + im + " --device another-device");
        }
        // remote config's switches that a live server turns on: the fast match, the daily tasks,
        // the limited-time offer's length (s) and a host's going live
        System.setProperty("remote_config.yy_user_match_turn", "1");
        System.setProperty("remote_config.yy_daily_task_switch", "1");
        System.setProperty("remote_config.yy_gems_limited_time", "1800");
        System.setProperty("remote_config.yy_live_video_anchor_start", "1");
        System.setProperty("standin.rest.url", rest);
        System.setProperty("standin.im.url", im);
        Settings.pointRemoteConfigAt(rest, im);
        Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
