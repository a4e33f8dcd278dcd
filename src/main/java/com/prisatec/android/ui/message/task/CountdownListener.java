package com.prisatec.android.ui.message.task;

public interface CountdownListener {

    /**
     * @param left seconds left
     */
    void onTick(long left);

    void onFinish();
}
