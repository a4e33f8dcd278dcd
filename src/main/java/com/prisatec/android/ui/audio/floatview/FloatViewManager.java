package com.prisatec.android.ui.audio.floatview;

import android.content.Context;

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

    public void hide() {
        showing = false;
        FloatWindow.getInstance().hide();
    }
}
