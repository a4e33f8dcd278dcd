/*
 * A ScrollView that adds no behavior: its constructors only forward to ScrollView's, so it lays
 * out and scrolls as the platform class does.
 */
package com.prisatec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ReboundScrollView extends ScrollView {

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
