package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, under Robolectric: starts the app's launcher, lets the main looper run,
 * follows the activities that the app starts and finishes, shows what is on screen (with its
 * toasts, the windows it adds and the notifications it posts) and passes a person's taps, typing,
 * holds, scrolls and back presses to it. It does the system's part too: it places a start by the
 * manifest's launch mode and the intent's clear-task and clear-top flags, hands a finished
 * activity's result to the one that started it for that result, answers permission requests as a
 * person who taps Allow, hands a started-for-result intent that no activity here handles back as
 * cancelled (a picture pick waits for the person's pick), delivers pushes to the app's FCM service
 * and reopens the app. Used by the start command and by the tests.
 */
public class AppHost {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The activities started for a result, with the one that waits for it and the intent it asked with. */
    private final Map<Activity, Request> requests = new HashMap<>();
    private final List<String> events = new ArrayList<>();
    private int toastsShown;
    private int pushes;
    /** The activity waiting for a picture and the intent it asked with, until the person picks. */
    private Activity picker;
    private Intent pick;
    private Bitmap frame;
    private boolean providersStarted;
    private final Map<WebView, String> loadedPages = new WeakHashMap<>();

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest names as the launcher. */
    @SuppressWarnings("unchecked")
    public Activity launch() {
        // the app's process starts once, with its manifest's content providers (a restart keeps it)
        if (!providersStarted) {
            providersStarted = true;
            try {
                for (ProviderInfo provider : app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                    Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
                }
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return start(main.setClassName(app(), found.get(0).activityInfo.name));
    }

    public Activity start(Intent intent) {
        return start(intent, null);
    }

    /** Starts the activity; one started for a result knows its caller, who gets the result. */
    @SuppressWarnings("unchecked")
    private Activity start(Intent intent, Request request) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (!stack.isEmpty() && !top().isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(controller);
            Activity activity = controller.get();
            if (request != null) {
                requests.put(activity, request);
                shadowOf(activity).setCallingActivity(request.caller().getComponentName());
            }
            if (activity instanceof ComponentActivity) {
                // Added first, it runs last: when nothing of the app's takes the back press, the
                // activity finishes through its own finish(), as on a device.
                ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        activity.finish();
                    }
                });
            }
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

    /** Ends the app's screens and launches the launcher again; the app's data stays. */
    public Activity restart() {
        clear();
        return launch();
    }

    /** Ends the app's screens, the top one first. */
    private void clear() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
            controller.get().finish();
            controller.pause().stop().destroy();
        }
        requests.clear();
    }

    private boolean step() {
        boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
        shadowOf(Looper.getMainLooper()).idle();
        // the display's part: the screen is drawn each turn, which runs its views' scrolls (a
        // pager turning to its page)
        View root = screen();
        if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
            busy |= loadPages(root);
        }
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next != null) {
            // every start is logged in both lists: take its request code along
            Activity caller = top();
            int requestCode = caller == null ? -1 : shadowOf(caller).getNextStartedActivityForResult().requestCode;
            ResolveInfo here = app().getPackageManager().resolveActivity(new Intent(next).setPackage(app().getPackageName()), 0);
            // an activity of another app (say the Facebook app's login) is not here
            if (here != null || next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName())) {
                Intent intent = next.getComponent() != null ? next : new Intent(next).setClassName(app(), here.activityInfo.name);
                if (!reuse(intent, here == null ? ActivityInfo.LAUNCH_MULTIPLE : here.activityInfo.launchMode)) {
                    start(intent, requestCode >= 0 ? new Request(caller, next) : null);
                }
            } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // the permission controller's part: the person taps Allow
                String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                shadowOf(app()).grantPermissions(names);
                shadowOf(caller).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length])); // 0: PERMISSION_GRANTED
                events.add("permission allowed: " + String.join(", ", names));
            } else if (requestCode >= 0 && (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())
                    || String.valueOf(next.getType()).startsWith("image/"))) {
                picker = caller;
                pick = next;
                events.add("picture picker open: pick FILE");
            } else if (requestCode >= 0) {
                shadowOf(caller).receiveResult(next, Activity.RESULT_CANCELED, null);
                events.add("cancelled (nothing here handles it): " + next);
            } else {
                events.add("left to the system: " + next);
            }
            busy = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                Request request = requests.remove(controller.get());
                if (request != null && !request.caller().isFinishing()) {
                    shadowOf(request.caller()).receiveResult(request.intent(), shadowOf(controller.get()).getResultCode(),
                            shadowOf(controller.get()).getResultIntent());
                }
                controller.pause().stop().destroy();
                stack.remove(i);
                if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
                    stack.get(stack.size() - 1).start().resume().visible();
                }
                busy = true;
            }
        }
        return busy;
    }

    /**
     * The web engine's part: a page that a web view was told to load has loaded, and its client
     * hears so (the page is neither fetched nor drawn here).
     */
    private boolean loadPages(View view) {
        boolean busy = false;
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && !url.equals(loadedPages.put(web, url)) && shadowOf(web).getWebViewClient() != null) {
                shadowOf(web).getWebViewClient().onPageFinished(web, url);
                busy = true;
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                busy |= loadPages(((ViewGroup) view).getChildAt(i));
            }
        }
        return busy;
    }

    private record Request(Activity caller, Intent intent) {
    }

    /**
     * Places a start as the system does: a clear-task start ends the app's screens; a
     * singleTask activity, or a clear-top start, finishes the ones above the running one of its
     * class, which then takes the intent through onNewIntent (a standard one with clear-top alone
     * is made anew), as does a singleTop one on top. False when a new activity is to be made.
     */
    private boolean reuse(Intent intent, int launchMode) {
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            // gone before the new one is made, whose setup runs the main looper
            clear();
            return false;
        }
        int found = stack.size() - 1;
        while (found >= 0 && (stack.get(found).get().isFinishing()
                || !stack.get(found).get().getClass().getName().equals(intent.getComponent().getClassName()))) {
            found--;
        }
        boolean singleTask = launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = singleTask || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        if (found < 0 || !(clearTop || singleTop && found == stack.size() - 1)) {
            return false;
        }
        stack.subList(found + 1, stack.size()).forEach(controller -> controller.get().finish());
        if (!singleTask && !singleTop) {
            stack.get(found).get().finish();
            return false;
        }
        if (found == stack.size() - 1) {
            stack.get(found).pause().newIntent(intent).resume();
        } else {
            stack.get(found).newIntent(intent);
        }
        return true;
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
        Dialog dialog = shownDialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        Activity activity = top();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    /** The latest dialog, while it shows over the top activity (not over one under it). */
    private Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) {
            return null;
        }
        Context owner = dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return owner == top() || !(owner instanceof Activity) ? dialog : null;
    }

    /**
     * The windows the app adds over its screens (an in-app notification, a floating view): views
     * of the window manager that are not an activity's or a dialog's window.
     */
    private List<View> overlays() {
        List<View> found = new ArrayList<>();
        ShadowWindowManagerImpl windows = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (!view.getClass().getName().endsWith("DecorView") && view.isAttachedToWindow()) {
                found.add(view);
            }
        }
        return found;
    }

    /**
     * The screen's visible texts and controls, one per line, with their ids; then the windows over
     * it, the toasts shown since the last time, the host's own doings and the posted notifications.
     */
    public List<String> describe() {
        List<String> lines = new ArrayList<>();
        Activity activity = top();
        lines.add("== " + (activity == null ? "(no activity)" : activity.getClass().getSimpleName()));
        View root = screen();
        if (root != null) {
            describe(root, lines);
        }
        for (View window : overlays()) {
            lines.add("  -- window over the screen:");
            describe(window, lines);
        }
        List<Toast> toasts = shadowOf(app()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            Toast toast = toasts.get(toastsShown);
            if (toast.getView() != null) {
                lines.add("  -- toast:");
                describe(toast.getView(), lines);
            } else {
                lines.add("  toast \"" + ReflectionHelpers.getField(Shadow.extract(toast), "text") + "\"");
            }
        }
        for (String event : events) {
            lines.add("  (" + event + ")");
        }
        events.clear();
        for (StatusBarNotification posted : notifications().getActiveNotifications()) {
            lines.add("  notification \"" + posted.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + posted.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
        }
        return lines;
    }

    private NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void describe(View view, List<String> lines) {
        // a web view measures nothing here: its page is named when it shows
        if (view instanceof WebView && view.isShown() && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            lines.add("  web page " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (!shown(view)) {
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
        if (view instanceof TextView) {
            for (String link : links((TextView) view).keySet()) {
                lines.add("    link \"" + link + "\"");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), lines);
            }
        }
    }

    /**
     * Whether the view is visible and lies in the screen's width (pages beside it are not shown;
     * content that a scroll would bring up is), not under a later sibling of the same bounds that
     * draws a background over it (a card under the deck's top card).
     */
    private static boolean shown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int width = view.getRootView().getWidth();
        if (view.getVisibility() != View.VISIBLE || at[0] >= width || at[0] + view.getWidth() <= 0) {
            return false;
        }
        ViewGroup parent = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
        for (int i = parent == null ? 0 : parent.indexOfChild(view) + 1; parent != null && i < parent.getChildCount(); i++) {
            View over = parent.getChildAt(i);
            if (over.getVisibility() == View.VISIBLE && over.getBackground() != null && over.getLeft() == view.getLeft()
                    && over.getTop() == view.getTop() && over.getRight() == view.getRight() && over.getBottom() == view.getBottom()) {
                return false;
            }
        }
        return true;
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
        blank(root, canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A video surface with no picture from the stand-in engine shows black, as on a phone: the
     * hole that a SurfaceView or TextureView leaves in the drawing is filled under what is over it.
     */
    private static void blank(View view, Canvas canvas) {
        if ((view instanceof SurfaceView || view instanceof TextureView) && view.isShown()) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            canvas.drawRect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight(), paint);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            blank(((ViewGroup) view).getChildAt(i), canvas);
        }
    }

    /** Finds a view that the listing shows by its id name, or else by its text or a link's. */
    public View find(String idOrText) {
        List<View> roots = overlays();
        roots.add(screen());
        for (View root : roots) {
            View found = root == null ? null : find(root, idOrText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View find(View view, String idOrText) {
        if (!shown(view)) {
            return null;
        }
        if (idOrText.equals(idName(view)) || (view instanceof TextView
                && (idOrText.equalsIgnoreCase(((TextView) view).getText().toString().trim()) || link((TextView) view, idOrText) != null))) {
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

    /** The clickable spans of a text, by their words. */
    private static Map<String, ClickableSpan> links(TextView view) {
        Map<String, ClickableSpan> links = new LinkedHashMap<>();
        if (view.getText() instanceof Spanned) {
            Spanned spanned = (Spanned) view.getText();
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                links.putIfAbsent(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString(), span);
            }
        }
        return links;
    }

    /** The clickable span of the text whose words are the given ones. */
    private static ClickableSpan link(TextView view, String text) {
        for (Map.Entry<String, ClickableSpan> link : links(view).entrySet()) {
            if (text.equalsIgnoreCase(link.getKey().trim())) {
                return link.getValue();
            }
        }
        return null;
    }

    /**
     * Taps a view: a link in a text, or the view itself, or the nearest parent that takes taps, or
     * else a touch on it (for views that watch touches); else a posted notification whose title or
     * text it is.
     */
    public boolean tap(String idOrText) {
        View view = find(idOrText);
        ClickableSpan link = view instanceof TextView ? link((TextView) view, idOrText) : null;
        if (link != null) {
            link.onClick(view);
            return true;
        }
        if (view == null) {
            return tapNotification(idOrText);
        }
        View clickable = view;
        while (clickable != null && !clickable.isClickable()) {
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
        }
        if (clickable != null) {
            clickable.performClick();
        } else {
            long down = SystemClock.uptimeMillis();
            touch(view, MotionEvent.ACTION_DOWN, down);
            touch(view, MotionEvent.ACTION_UP, down);
        }
        return true;
    }

    /** A finger on the middle of the view, as its window takes it. */
    private static void touch(View view, int action, long downTime) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
    }

    private boolean tapNotification(String text) {
        for (StatusBarNotification posted : notifications().getActiveNotifications()) {
            Notification notification = posted.getNotification();
            if (text.equalsIgnoreCase(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    || text.equalsIgnoreCase(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                try {
                    notification.contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    notifications().cancel(posted.getTag(), posted.getId());
                }
                return true;
            }
        }
        return false;
    }

    /** Types into a field found by its id or its current text, as a person who then moves on. */
    public boolean type(String idOrText, String text) {
        View view = find(idOrText);
        if (!(view instanceof EditText)) {
            return false;
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        view.clearFocus();
        return true;
    }

    /** Presses and holds a view while the clock runs, then lets go. */
    public boolean hold(String idOrText, long millis) {
        View view = find(idOrText);
        if (view == null) {
            return false;
        }
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, down);
        settle(millis);
        touch(view, MotionEvent.ACTION_UP, down);
        return true;
    }

    /**
     * Scrolls the list (or scroll view) that holds the view found down by one screen of it (a list
     * at its end stays, and says so), or the row that holds it sideways by its width (a bar of
     * buttons wider than the screen).
     */
    public boolean scroll(String idOrText) {
        View view = find(idOrText);
        while (view != null && !vertical(view) && !view.canScrollHorizontally(1)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        boolean down = view != null && vertical(view);
        if (down && !view.canScrollVertically(1)) {
            System.out.println("(the list is at its end)");
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(view.getHeight());
        } else if (view instanceof RecyclerView) {
            // as a swipe does: the list settles and then stands idle, which its scroll listeners see
            ((RecyclerView) view).smoothScrollBy(down ? 0 : view.getWidth(), down ? view.getHeight() : 0);
        } else if (down) {
            view.scrollBy(0, view.getHeight());
        } else if (view != null) {
            view.scrollBy(view.getWidth(), 0);
        }
        return view != null;
    }

    /** A list (or scroll view) that scrolls up and down, whether or not it has more to show. */
    private static boolean vertical(View view) {
        return view.canScrollVertically(1) || view.canScrollVertically(-1) || view instanceof AbsListView
                || view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null
                && ((RecyclerView) view).getLayoutManager().canScrollVertically();
    }

    /**
     * Answers the open picture picker with the file: as a gallery's pick (its Uri), or as a camera
     * that wrote the picture where it was asked to.
     */
    public boolean pick(File file) throws IOException {
        if (pick == null || !file.isFile()) {
            return false;
        }
        Uri output = pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try (OutputStream out = app().getContentResolver().openOutputStream(output)) {
                Files.copy(file.toPath(), out);
            }
        }
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, output != null ? null : new Intent().setData(Uri.fromFile(file)));
        pick = null;
        return true;
    }

    /** Hands a push to the app's FCM messaging service, in the data shape the push server sends. */
    public void push(String text) throws Exception {
        String content = "{\"header\":{\"id\":\"start-push-" + (++pushes) + "\"},\"contents\":[{\"title\":"
                + org.json.JSONObject.quote(app().getApplicationInfo().loadLabel(app().getPackageManager()).toString())
                + ",\"content\":" + org.json.JSONObject.quote(text) + "}]}";
        for (ServiceInfo service : app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_SERVICES).services) {
            Class<?> type = Class.forName(service.name);
            if (FirebaseMessagingService.class.isAssignableFrom(type)) {
                ((FirebaseMessagingService) Robolectric.setupService(type.asSubclass(android.app.Service.class)))
                        .onMessageReceived(new RemoteMessage(Collections.singletonMap("content", content)));
            }
        }
    }

    /** Presses the back key: on the dialog on top, else on the top activity; it leaves an open picker. */
    public void back() {
        if (pick != null) {
            shadowOf(picker).receiveResult(pick, Activity.RESULT_CANCELED, null);
            pick = null;
            return;
        }
        Dialog dialog = shownDialog();
        Window.Callback target = dialog != null ? dialog : top();
        if (target != null) {
            target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }
}
