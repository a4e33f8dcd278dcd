package host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The start command's session: boots the app from its manifest inside Robolectric, then shows each
 * screen it reaches (texts and controls with their ids, and a PNG in target/screens) and takes a
 * person's input from standard input:
 * <pre>
 *   tap ID|TEXT       tap a control by its id or its text
 *   type ID TEXT      type text into a field
 *   back              press back
 *   wait [SECONDS]    let the app's clock run (default 1 s)
 *   screen            show the screen again
 *   quit              end the session
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Session {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        Settings.apply(host.app());
        host.launch();
        host.settle(1500);
        int shot = 0;
        show(host, shot++);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.print("> ");
        System.out.flush();
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+", 3);
            String command = words[0];
            boolean done = true;
            if (command.equals("quit") || command.equals("exit")) {
                break;
            } else if (command.equals("tap") && words.length > 1) {
                done = host.tap(line.trim().substring(4).trim());
            } else if (command.equals("type") && words.length > 2) {
                done = host.type(words[1], words[2]);
            } else if (command.equals("back")) {
                host.back();
            } else if (command.equals("wait")) {
                host.advance(words.length > 1 ? (long) (Double.parseDouble(words[1]) * 1000) : 1000L);
            } else if (!command.equals("screen") && !command.isEmpty()) {
                System.out.println("commands: tap ID|TEXT, type ID TEXT, back, wait [SECONDS], screen, quit");
                done = false;
            }
            if (!done) {
                System.out.println("(nothing done)");
            }
            host.settle(800);
            if (host.top() == null) {
                System.out.println("== the app has no screen left");
                break;
            }
            show(host, shot++);
            System.out.print("> ");
            System.out.flush();
        }
    }

    private static void show(AppHost host, int shot) throws Exception {
        for (String line : host.describe()) {
            System.out.println(line);
        }
        Activity top = host.top();
        File png = new File("target/screens", String.format("%03d-%s.png", shot, top == null ? "none" : top.getClass().getSimpleName()));
        host.png(png);
        System.out.println("  (picture: " + png.getPath() + ")");
    }
}
