/*
 * Attaches a notification view to a WindowManager and takes it off again after a timeout or on
 * request. A static map, keyed by the WindowManager's toString(), records for each window manager
 * a weak reference to the view it shows and that view's priority. canShow reads this map to decide
 * whether a new notification may appear. addToWindow removes any view already recorded before
 * adding the new one, and removeView clears the entry. The expected order is canShow, then the
 * constructor, then show. dismiss() removes the view and then notifies the dismiss listener.
 */
package com.prisatec.android.widget.inapp;

import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.prisatec.android.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 添加窗口管理类
 *
 */

class WindowNotifier {

    // 以 WindowManager 为键，记录当前显示中的广播
    private static final HashMap<String, ShownEntry> activeViews = new HashMap<>();

    /**
     * May be null; dismiss() then only removes the view.
     */
    private DismissListener dismissListener;


    private long duration;
    private FloatNotificationView view;
    /**
     * Set in addToWindow; while it is null, removeView does nothing.
     */
    private WindowManager windowManager;
    private static final String tag = "c";

    public WindowNotifier(long millis, DismissListener dismissListener) {
        this.duration = millis;
        this.dismissListener = dismissListener;
    }

    /**
     * The view's own dismiss callback is routed to dismiss(). The method returns this, so the
     * caller keeps the notifier.
     */
    public WindowNotifier show(Context context, FloatNotificationView notificationView, Priority priority) {

        this.view = notificationView;
        addToWindow(context, priority);
        view.setOnDismissListener(() -> dismiss());
        return this;
    }


    private void addToWindow(Context context, Priority priority) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.TOP;
        params.windowAnimations = R.style.AppTheme_Notification;
        params.packageName = context.getPackageName();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // Not focusable, so keys and input stay with the Activity. Not touch modal, so touches
        // outside the banner reach the windows behind it. The screen stays on while the banner is
        // shown.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;


        // With an Activity context the default window type is kept; an Application context has no
        // Activity window, so an overlay type is chosen by API level.
        if (context instanceof Application) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        }

        // On any exception the error is only logged and the notifier is still returned, so the
        // view may not be on screen.
        try {
            ShownEntry entry = activeViews.get(windowManager.toString());
            // Replaces the banner already on this window. canShow has already allowed the new
            // priority, so the old view is detached and its entry dropped.
            if (entry != null) {
                View currentlyShownView = entry.view.get();
                if (currentlyShownView != null && currentlyShownView.getParent() != null) {
                    windowManager.removeView(currentlyShownView);
                }
                activeViews.remove(windowManager.toString());
            }

            windowManager.addView(view, params);
            // The timeout is posted on the view itself, so it starts counting only after the view
            // has been added.
            view.postDelayed(() -> onDisplayTimeout(), duration);

            // Stored under the same toString() key that canShow and removeView use.
            activeViews.put(windowManager.toString(), new ShownEntry(new WeakReference<>(view), priority));


        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    /**
     * If the user is touching the view, nothing is scheduled again, so the banner stays until it
     * is tapped or dismissed by the view.
     */
    private void onDisplayTimeout() {

        // 用户正在触摸时不自动消失
        if (!view.isTouching()) {
            dismiss();
        }
    }

    /**
     * The listener runs on every call, even when the view was already gone; errors from it are
     * logged, not thrown.
     */
    public void dismiss() {
        try {
            removeView();
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    /**
     * Acts only while the view is still attached, so repeated calls are harmless and the map entry
     * is removed once.
     */
    public void removeView() {
        try {
            if (windowManager != null && view.getParent() != null) {
                windowManager.removeView(view);
                activeViews.remove(windowManager.toString());
            }
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    /**
     * Returns false for a null context. If a live view is recorded, the new priority must be at
     * least as high: NORMAL(1) over NORMAL(1) is allowed, but LOW(0) over NORMAL(1) is refused. An
     * entry whose view has been collected is dropped, and the call returns true.
     */
    public static boolean canShow(Context activity, Priority priority) {

        if (activity == null) return false;

        WindowManager windowManager = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE));

        ShownEntry currentEntry = activeViews.get(windowManager.toString());
        if (currentEntry != null) {

            View currentlyShownView = currentEntry.view.get();
            if (currentlyShownView != null) {

                return priority.priority >= currentEntry.priority.priority;
            } else {
                activeViews.remove(windowManager.toString());
            }
        }
        return true;
    }

    /**
     * The weak reference lets a detached view be collected even while its entry is still in the
     * static map.
     */
    private static class ShownEntry {

        WeakReference<View> view;

        Priority priority;

        public ShownEntry(WeakReference<View> view, Priority priority) {
            this.view = view;
            this.priority = priority;
        }
    }
}
