package com.prisatec.android.ui.audio.floatview;

import android.content.Context;
import android.provider.Settings;

/**
 * Whether the room floats (the user left it without exiting), and its bubble. The bubble hides
 * while the app is in the background and comes back with it.
 */
public class FloatViewManager {
    private static final FloatViewManager INSTANCE = new FloatViewManager();
    private boolean showing;

    public static FloatViewManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show(Context context) {
        showing = true;
        FloatWindow.getInstance().show(context);
    }

    /** Shows the bubble again, with the room's current name. */
    public void refresh(Context context) {
        FloatWindow.getInstance().hide();
        if (showing) FloatWindow.getInstance().show(context);
    }

    public boolean checkOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public void hide() {
        showing = false;
        FloatWindow.getInstance().hide();
    }
}
