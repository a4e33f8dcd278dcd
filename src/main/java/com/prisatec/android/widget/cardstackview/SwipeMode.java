package com.prisatec.android.widget.cardstackview;

/**
 * Which swipes the stack takes: by finger, by swipe(), or both.
 */
public enum SwipeMode {
    AutomaticAndManual, Automatic, Manual
}
