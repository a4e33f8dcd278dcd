/*
 * A View whose background, set by setResource, pulses on an endless animation that startRipple
 * begins and stopRipple cancels.
 */
package com.prisatec.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that grows and fades behind an avatar while a call rings.
 */
public class RippleView extends View {
    private ValueAnimator animator;

    public RippleView(Context context) {
        super(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setResource(int drawableRes) {
        setBackgroundResource(drawableRes);
    }

    public void startRipple() {
        // Cancels any running animator first, so repeated starts never leave two animators driving
        // the same scale.
        stopRipple();
        animator = ValueAnimator.ofFloat(1f, 1.4f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            float scale = (float) a.getAnimatedValue();
            setScaleX(scale);
            setScaleY(scale);
            // Alpha falls as the scale grows: at scale 1 it is 0.4 and at 1.4 it is 0, so the ring
            // fades out as it reaches full size.
            setAlpha(1.4f - scale);
        });
        animator.start();
    }

    public void stopRipple() {
        if (animator != null) animator.cancel();
        animator = null;
    }
}
