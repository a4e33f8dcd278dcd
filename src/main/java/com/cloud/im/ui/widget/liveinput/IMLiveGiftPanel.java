package com.cloud.im.ui.widget.liveinput;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IMLiveGiftPanel extends FrameLayout {

    public IMLiveGiftPanel(Context context) {
        super(context);
    }

    public IMLiveGiftPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMLiveGiftPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
