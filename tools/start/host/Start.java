package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import standin.rest.GiftEndpoints;

/**
 * The start command: starts the stand-in servers on this machine with a few hosts and a notice on
 * them, points the app at them (Settings), then runs the app inside Robolectric for a person to use
 * (Session).
 */
public class Start {

    public static void main(String[] args) {
        GiftEndpoints.seed(Settings.startServers().rest.state);
        Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
