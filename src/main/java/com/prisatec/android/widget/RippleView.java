package com.prisatec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RippleView extends View {

    public RippleView(Context context) {
        super(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
