package com.prisatec.android.widget.flyco;

import android.content.Context;
import android.util.AttributeSet;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * The app's sliding tab strip.
 */
public class FlycoTabLayout extends SlidingTabLayout {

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
