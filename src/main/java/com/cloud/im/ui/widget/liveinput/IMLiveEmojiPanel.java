package com.cloud.im.ui.widget.liveinput;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IMLiveEmojiPanel extends FrameLayout {

    public IMLiveEmojiPanel(Context context) {
        super(context);
    }

    public IMLiveEmojiPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMLiveEmojiPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
