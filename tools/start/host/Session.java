package host;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's session: boots the app from its manifest inside Robolectric, then shows each
 * screen it reaches (texts and controls with their ids, links, windows over it, toasts and
 * notifications, and a PNG in target/screens) and takes a person's input from standard input:
 * <pre>
 *   tap ID|TEXT          tap a control by its id or its text, a link in a text, or a notification
 *   type ID|TEXT TEXT    type text into a field found by its id or its current text
 *   hold ID|TEXT SECONDS press and hold a control for that long
 *   scroll ID|TEXT       scroll the list that holds it down, or its row sideways, by a screen
 *   pick FILE            answer the open picture picker (gallery or camera) with a picture file
 *   push TEXT            a push message arrives through FCM
 *   back                 press back
 *   restart              close the app and open it again (its data stays)
 *   wait [SECONDS]       let the app's clock run (default 1 s)
 *   screen               show the screen again
 *   quit                 end the session
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {Session.Microphone.class, Session.ClipReader.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Session {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        Settings.apply(host.app());
        // the phone's SIM card, whose country the app sends with its calls
        shadowOf(host.app().getSystemService(TelephonyManager.class)).setSimCountryIso("us");
        // the speaker's part: the player takes the clip it is given and plays it (for two seconds)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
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
            } else if (command.equals("hold") && words.length > 2) {
                done = host.hold(words[1], (long) (Double.parseDouble(words[2]) * 1000));
            } else if (command.equals("scroll") && words.length > 1) {
                done = host.scroll(line.trim().substring(6).trim());
            } else if (command.equals("pick") && words.length > 1) {
                done = host.pick(new File(line.trim().substring(4).trim()));
            } else if (command.equals("push") && words.length > 1) {
                host.push(line.trim().substring(4).trim());
            } else if (command.equals("back")) {
                host.back();
            } else if (command.equals("restart")) {
                host.restart();
            } else if (command.equals("wait")) {
                host.advance(words.length > 1 ? (long) (Double.parseDouble(words[1]) * 1000) : 1000L);
            } else if (!command.equals("screen") && !command.isEmpty()) {
                System.out.println("commands: tap ID|TEXT, type ID|TEXT TEXT, hold ID|TEXT SECONDS, scroll ID|TEXT, "
                        + "pick FILE, push TEXT, back, restart, wait [SECONDS], screen, quit");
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

    /** The microphone's part: a recording leaves what it heard (silence, in AMR) in its file. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        private String path;

        @Override
        @Implementation
        protected void setOutputFile(String path) {
            this.path = path;
            super.setOutputFile(path);
        }

        @Override
        @Implementation
        protected void stop() {
            super.stop();
            try {
                Files.write(Paths.get(path), "#!AMR\n".getBytes(StandardCharsets.US_ASCII));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The media reader's part: any clip lasts two seconds, as the player plays it. */
    @Implements(MediaMetadataRetriever.class)
    public static class ClipReader extends ShadowMediaMetadataRetriever {
        @Override
        @Implementation
        protected String extractMetadata(int keyCode) {
            return keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION ? "2000" : super.extractMetadata(keyCode);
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
