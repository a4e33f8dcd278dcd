/*
 * A FrameLayout that takes every touch from its children and judges each gesture when the finger
 * lifts. A rise beyond the touch slop calls the dismiss listener, and anything else calls the
 * click listener. isTouching is true from down until up or cancel.
 */
package com.prisatec.android.widget.inapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The root of an in-app notification: a tap reports a click, an upward swipe dismisses it, and
 * while a finger is down the notification stays.
 */
public class FloatNotificationView extends FrameLayout {

    private ClickListener clickListener;
    private DismissListener dismissListener;
    private boolean touching;
    private float downY;

    public FloatNotificationView(Context context) {
        super(context);
    }

    public FloatNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNotificationClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public boolean isTouching() {
        return touching;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting everything means child views get no touches, so the whole notification acts
        // as one target.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                touching = false;
                // Raw screen Y keeps the measure steady even if the view moves under the finger.
                // With a slop of 24 px, lifting 40 px above the down point gives dy -40 and
                // dismisses.
                float dy = event.getRawY() - downY;
                if (dy < -ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                } else if (clickListener != null) {
                    clickListener.onNotificationClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                return true;
            default:
                return true;
        }
    }
}
