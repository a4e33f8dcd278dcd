/*
 * Shows a short toast on the application context, so callers need no Activity.
 */
package com.prisatec.android.widget;

import android.widget.Toast;

import com.prisatec.android.SocialApplication;

public class ToastHelper {

    public static void show(String text) {
        Toast.makeText(SocialApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
