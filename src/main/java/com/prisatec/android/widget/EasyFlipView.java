/*
 * A FrameLayout that flips by visibility alone: each flip toggles a flag and shows either the
 * first or the last child while hiding the other.
 */
package com.prisatec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    private boolean flipped;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyFlipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Turns the card over: its front (last child) and back (first child) swap. */
    public void flip() {
        flipped = !flipped;
        // With fewer than two children only the flag changes; children between the first and the
        // last are left as they are.
        if (getChildCount() > 1) {
            getChildAt(0).setVisibility(flipped ? VISIBLE : GONE);
            getChildAt(getChildCount() - 1).setVisibility(flipped ? GONE : VISIBLE);
        }
    }
}
