// Stand-in for the SVGA animation player (not served): loads an animation file from the app's
// assets or from a URL, on a background thread, and reports it on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * Loads "name.svga" from the assets, or from the web when the source is an http(s) URL.
     */
    public void decode(String source, ParseCompletion completion) {
        new Thread(() -> {
            try (InputStream in = source.startsWith("http") ? new URL(source).openStream() : context.getAssets().open(source)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                SVGAVideoEntity entity = new SVGAVideoEntity(out.toByteArray());
                MAIN.post(() -> completion.onComplete(entity));
            } catch (Exception e) {
                MAIN.post(completion::onError);
            }
        }, "svga-parser").start();
    }
}
