package com.cloud.im.ui.widget.liveinput;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IMLiveInputView extends FrameLayout {

    public IMLiveInputView(Context context) {
        super(context);
    }

    public IMLiveInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMLiveInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
