// Stand-in for the MiPush SDK (not served): the broadcast receiver that the push service calls.
// A broadcast carries one message under "message" (a MiPushMessage) or "command" (a
// MiPushCommandMessage), with "type" naming the callback: "arrived", "clicked", "pass_through",
// "command" or "register".
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        MiPushMessage message = (MiPushMessage) intent.getSerializableExtra("message");
        MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra("command");
        if ("arrived".equals(type)) {
            onNotificationMessageArrived(context, message);
        } else if ("clicked".equals(type)) {
            onNotificationMessageClicked(context, message);
        } else if ("pass_through".equals(type)) {
            onReceivePassThroughMessage(context, message);
        } else if ("command".equals(type)) {
            onCommandResult(context, command);
        } else if ("register".equals(type)) {
            onReceiveRegisterResult(context, command);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
