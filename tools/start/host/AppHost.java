package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, under Robolectric: starts the app's launcher, lets the main looper run,
 * follows the activities that the app starts and finishes, shows what is on screen and passes a
 * person's taps, typing and back presses to it. Used by the start command and by the tests.
 */
public class AppHost {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest names as the launcher. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return start(main.setClassName(app(), found.get(0).activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (!stack.isEmpty() && !top().isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(controller);
            controller.setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity on top, or null when the app has none left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until the app is quiet for a
     * while: work posted from other threads (network answers, timers due) runs, started activities
     * are started, finished ones go.
     */
    public void settle(long quietMillis) {
        long quietSince = System.currentTimeMillis();
        long last = quietSince;
        while (System.currentTimeMillis() - quietSince < quietMillis) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
            last = now;
            boolean busy = step();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else {
                sleep(20);
            }
        }
    }

    /** Runs the app until the condition holds; false when it still does not after 30 s. */
    public boolean until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            settle(20);
        }
        return true;
    }

    /** Lets the app's own clock run forward, for its delays and timers. */
    public void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle(200);
    }

    private boolean step() {
        boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            start(next);
            busy = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                controller.pause().stop().destroy();
                stack.remove(i);
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).start().resume().visible();
                }
                busy = true;
            }
        }
        return busy;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The root view on top: a showing dialog, or else the top activity's window. */
    public View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        Activity activity = top();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    /** The screen's visible texts and controls, one per line, with their ids. */
    public List<String> describe() {
        List<String> lines = new ArrayList<>();
        Activity activity = top();
        lines.add("== " + (activity == null ? "(no activity)" : activity.getClass().getSimpleName()));
        View root = screen();
        if (root != null) {
            describe(root, lines);
        }
        return lines;
    }

    private void describe(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE || !onScreenColumn(view)) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString().trim() : "";
        String kind = view instanceof EditText ? "field" : view instanceof CompoundButton ? "check"
                : view.isClickable() ? "button" : view instanceof ImageView ? "image" : "";
        if (!text.isEmpty() || (!kind.isEmpty() && id != null)) {
            StringBuilder line = new StringBuilder("  ");
            line.append(kind.isEmpty() ? "text" : kind);
            if (id != null) {
                line.append(" #").append(id);
            }
            if (!text.isEmpty()) {
                line.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            if (view instanceof Checkable && ((Checkable) view).isChecked()) {
                line.append(" [checked]");
            }
            lines.add(line.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), lines);
            }
        }
    }

    /** Whether the view lies in the screen's width (pages beside it are not shown; content that
     * a scroll would bring up is). */
    private static boolean onScreenColumn(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int width = view.getRootView().getWidth();
        return at[0] < width && at[0] + view.getWidth() > 0;
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Draws the screen into a PNG file. */
    public void png(File file) throws IOException {
        View root = screen();
        if (root == null || root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Finds a visible view by its id name, or else by its text. */
    public View find(String idOrText) {
        View root = screen();
        return root == null ? null : find(root, idOrText);
    }

    private View find(View view, String idOrText) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (idOrText.equals(idName(view)) || (view instanceof TextView
                && idOrText.equalsIgnoreCase(((TextView) view).getText().toString().trim()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view: the view itself, or the nearest parent that takes taps. */
    public boolean tap(String idOrText) {
        View view = find(idOrText);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            return false;
        }
        view.performClick();
        return true;
    }

    public boolean type(String id, String text) {
        View view = find(id);
        if (!(view instanceof EditText)) {
            return false;
        }
        ((EditText) view).setText(text);
        return true;
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
            return;
        }
        Activity activity = top();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
