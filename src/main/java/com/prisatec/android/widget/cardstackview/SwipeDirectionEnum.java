package com.prisatec.android.widget.cardstackview;

/**
 * The side the cards under the top one peek out from.
 */
public enum SwipeDirectionEnum {
    None, Top, Bottom, Left, Right
}
