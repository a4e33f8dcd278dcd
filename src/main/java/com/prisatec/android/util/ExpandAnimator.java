/*
 * Animates the width of a view's parent to reveal or hide that view, and separately offers a scale
 * bounce for any view. startExpand and startCollapse read the reference view's width at call time
 * and animate the parent between that width and 25 dp more, over 200 ms. The animated view's
 * visibility is switched once, when the width passes the midpoint. The expanded and visibleReached
 * flags are shared by all animations of one instance.
 */
package com.prisatec.android.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ExpandAnimator {

    public interface ExpandListener {
        void onStart();
        void onEnd();
    }

    /**
     * expanded gates startCollapse. visibleReached makes the visibility switch happen at most once
     * per animation and is reset each time an animator is created.
     */
    private boolean expanded, visibleReached;
    private View animatedView;
    private View widthSource;

    public ExpandAnimator(View animatedView, View widthSource) {
        this.animatedView = animatedView;
        this.widthSource = widthSource;
    }

    public void startExpand() {
        expanded = true;
        // widthSource must already be laid out; getWidth is 0 before layout, which would make the
        // animation run from 0 to 25 dp.
        ValueAnimator widthAnimator = createWidthAnimator(animatedView, widthSource.getWidth(), widthSource.getWidth() + DeviceUtils.dpToPx(25), true);
        widthAnimator.start();
    }

    public void startCollapse() {
        if (!expanded)
            return;
        expanded = false;
        ValueAnimator widthAnimator = createWidthAnimator(animatedView, widthSource.getWidth() + DeviceUtils.dpToPx(25), widthSource.getWidth(), false);
        widthAnimator.start();
    }

    private ValueAnimator createWidthAnimator(View target, final int start, final int end, final boolean visible) {
        visibleReached = false;
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(animation -> updateWidth(target, start, end, visible, animation));
        animator.setDuration(200);
        return animator;
    }

    private void updateWidth(View target, int start, int end, boolean visible, ValueAnimator animation) {
        // The width applied is the parent's, not the target's. Nothing happens when the target has
        // no View parent.
        ViewParent parent = target.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            Integer value = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
            layoutParams.width = value;
            parentView.setLayoutParams(layoutParams);
            int min = Math.min(start, end);
            int max = Math.max(start, end);
            if (visibleReached)
                return;
            // The threshold is the midpoint min + (max - min) / 2 in integer math, passed in the
            // direction of travel; e.g. min 200 and max 269 give 200 + 34 = 234.
            if (end > start ? value > min + (max - min) / 2 : value < min + (max - min) / 2) {
                visibleReached = true;
                if (visible) {
                    target.setVisibility(View.VISIBLE);
                } else {
                    target.setVisibility(View.GONE);
                }
            }
        }
    }

    public static void animateScaleBounce(View target, ExpandListener listener) {
        // The four keyframes are spaced evenly over the 450 ms progress: the view shrinks from 1
        // to 0, grows to 1.3, then settles at 1.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0, 1.3f, 1);
        animator.addUpdateListener(animation -> applyScale(target, animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The listener is optional; onStart and onEnd are forwarded from the animator's
                // start and end callbacks.
                if (listener != null) {
                    listener.onEnd();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
        animator.setDuration(450);
        animator.start();
    }

    private static void applyScale(View target, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        target.setScaleX(value);
        target.setScaleY(value);
    }

}
