package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the SVGA player's view (library com.opensource.svgaplayer, not served): it draws
 * no animation but plays its loops in time, one second each, and reports each repeat and the end
 * to its callback, once a parsed animation is set. Loops of 0 or less play until stopped; b() stops.
 */
public class SVGAImageView extends ImageView {

    private static final long LOOP_MS = 1000;

    private final Runnable loopEnd = this::onLoopEnd;
    private int loops;
    private int played;
    private c_2 callback;
    private SVGAVideoEntity videoItem;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(c_2 callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void startAnimation() {
        removeCallbacks(loopEnd);
        if (videoItem == null) {
            return;
        }
        played = 0;
        postDelayed(loopEnd, LOOP_MS);
    }

    public void b() {
        removeCallbacks(loopEnd);
    }

    private void onLoopEnd() {
        played++;
        if (loops > 0 && played >= loops) {
            if (callback != null) {
                callback.a();
            }
            return;
        }
        if (callback != null) {
            callback.b();
        }
        postDelayed(loopEnd, LOOP_MS);
    }
}
