package com.prisatec.android.widget.flyco;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class FlycoTabLayout extends HorizontalScrollView {

    public FlycoTabLayout(Context context) {
        super(context);
    }

    public FlycoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlycoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
