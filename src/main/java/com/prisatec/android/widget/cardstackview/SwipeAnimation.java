package com.prisatec.android.widget.cardstackview;

/**
 * How long a swipe() animation runs, ms.
 */
public enum SwipeAnimation {
    Fast(100), Normal(200), Slow(500);

    public final int duration;

    SwipeAnimation(int duration) {
        this.duration = duration;
    }
}
