package com.prisatec.android.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Builds toasts that, below API 26, swallow BadTokenException thrown while their window is added.
 */
public class ToastUtils {

    /**
     * Replaces the toast's internal handler. The no-argument Handler constructor binds it to the
     * calling thread's Looper, so it must be created on a thread that has one.
     */
    private static class SafeToastHandler extends Handler {

        private Handler delegate;

        SafeToastHandler(Handler handler) {
            this.delegate = handler;
        }

        /**
         * Runs the original handler's logic directly, so messages still take the original code
         * path; only BadTokenException is dropped.
         */
        @Override
        public void handleMessage(Message msg) {
            try {
                delegate.handleMessage(msg);
            } catch (WindowManager.BadTokenException ignored) {
            }
        }
    }

    /**
     * On API 26 and above the platform toast is left untouched.
     */
    public static Toast createToast(Context context) {
        Toast toast = new Toast(context);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            hookHandler(toast);
        }
        return toast;
    }

    /**
     * Make a standard toast that just contains a text view.
     *
     * @param context  The context to use.  Usually your {@link android.app.Application}
     *                 or {@link android.app.Activity} object.
     * @param text     The resource id of the text to show.
     * @param duration How long to display the message.  Either {@link Toast#LENGTH_SHORT} or
     *                 {@link Toast#LENGTH_LONG}
     */
    public static Toast createToastFromResource(Context context, int text, int duration) {
        return createToastWithText(context, context.getString(text), duration);
    }

    /**
     * Make a standard toast that just contains a text view.
     *
     * @param context  The context to use.  Usually your {@link android.app.Application}
     *                 or {@link android.app.Activity} object.
     * @param text     The text to show.  Can be formatted text.
     * @param duration How long to display the message.  Either {@link Toast#LENGTH_SHORT} or
     *                 {@link Toast#LENGTH_LONG}
     */
    public static Toast createToastWithText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            hookHandler(toast);
        }
        return toast;
    }

    // Wraps the toast's internal handler so a BadTokenException while showing it is swallowed.
    private static void hookHandler(Toast toast) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object obj = tnField.get(toast);
            Field handlerField = obj.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler originalHandler = (Handler) handlerField.get(obj);
            Handler safeHandler = new SafeToastHandler(originalHandler);
            // From here on, every message the toast posts to its handler goes through the wrapper.
            handlerField.set(obj, safeHandler);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
