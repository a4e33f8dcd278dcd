package com.cloud.im.ui.widget.livemsg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IMLiveMsgList extends FrameLayout {

    public IMLiveMsgList(Context context) {
        super(context);
    }

    public IMLiveMsgList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMLiveMsgList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
