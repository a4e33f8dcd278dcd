/*
 * Callback run when a shown in-app notification is tapped, before it is dismissed.
 */
package com.prisatec.android.widget.inapp;

/**
 * 广播点击监听
 *
 */

public interface ClickListener {
    void onNotificationClick();
}
