package com.prisatec.android.widget.cardstackview;

import java.util.Arrays;
import java.util.List;

/**
 * Where a card leaves the stack.
 */
public enum SwipeDirection {
    Left, Right, Top, Bottom;

    public static final List<SwipeDirection> ALL = Arrays.asList(Left, Right, Top, Bottom);
}
