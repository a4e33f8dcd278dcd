package com.cloud.im.ui.effect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

/**
 * Plays a gift effect over a view: the effect's picture is shown for DURATION ms, then the
 * listener hears the end. A file that is no picture fails at once.
 */
public class EffectAnimation {

    public interface Listener {
        void onFinished();

        void onFailed();
    }

    static final long DURATION = 2000;

    public static void play(Activity activity, ImageView view, File file, Listener listener) {
        Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null || activity.isFinishing()) {
            listener.onFailed();
            return;
        }
        view.setImageBitmap(bitmap);
        view.postDelayed(() -> {
            view.setImageDrawable(null);
            listener.onFinished();
        }, DURATION);
    }
}
