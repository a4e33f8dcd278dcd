/*
 * Callback run each time a notification's window is asked to dismiss.
 */
package com.prisatec.android.widget.inapp;

/**
 * 广播消失后监听
 *
 */

public interface DismissListener {
    void onDismiss();

}
