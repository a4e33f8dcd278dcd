// Stand-in for the SVGA animation player (not served): the view that plays an animation. It
// steps through the animation's frames on the main looper and reports the callbacks; it draws
// nothing of its own (a renderer is not rebuilt).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGAVideoEntity videoItem;
    private c_2 callback;
    private int loops;
    private int frame;
    private int loop;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * How many times the animation plays; 0 or less plays it until stopped.
     */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(c_2 callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        b();
        animating = true;
        frame = 0;
        loop = 0;
        handler.postDelayed(this::step, videoItem.frameMillis);
    }

    /**
     * Stops the animation.
     */
    public void b() {
        if (animating) {
            animating = false;
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void step() {
        if (!animating) {
            return;
        }
        frame++;
        if (callback != null) {
            callback.a(frame, (double) frame / videoItem.frames);
        }
        if (frame >= videoItem.frames) {
            frame = 0;
            loop++;
            if (loops > 0 && loop >= loops) {
                animating = false;
                if (callback != null) {
                    callback.a();
                }
                return;
            }
            if (callback != null) {
                callback.b();
            }
        }
        handler.postDelayed(this::step, videoItem.frameMillis);
    }
}
