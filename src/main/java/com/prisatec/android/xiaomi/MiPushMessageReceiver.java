/*
 * Receives Xiaomi push callbacks: it handles taps on notifications, shows arriving notifications
 * through the app's own notification helper, and stores the registration id once registration
 * succeeds. A tapped payload either cold-starts the app through SplashActivity or, when an
 * activity is already tracked, goes straight to the IM client's message handler. An arriving
 * payload is parsed into a PushMessage, reported once, and shown as one notification per content
 * item. Pass-through and register-result callbacks only log.
 */
package com.prisatec.android.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cloud.im.ImClient;
import com.cloud.im.model.push.PushContent;
import com.cloud.im.model.push.PushMessage;
import com.cloud.im.parser.PushParser;
import com.cloud.im.util.RspHeadUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.gift.PushHelper;
import com.prisatec.android.ui.SplashActivity;
import com.prisatec.android.ui.message.PushRegistrar;
import com.prisatec.android.ui.notification.NotificationHelper;
import com.prisatec.android.util.Logger;
import com.prisatec.android.util.lifecycle.ActivityTracker;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Logger.logErrorTag("MiPushMessageReceiver", "onReceivePassThroughMessage: ");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Logger.logErrorTag("MiPushMessageReceiver", "onNotificationMessageClicked: ");
        // A null message is ignored; an empty content string is ignored just below.
        if (miPushMessage == null) return;

        final String content = miPushMessage.getContent();
        if (!TextUtils.isEmpty(content)) {
            // No tracked current activity means no UI is running, so the splash screen is launched
            // with the raw payload under the "content" extra. FLAG_ACTIVITY_NEW_TASK is required
            // when starting an activity from a receiver context.
            if (ActivityTracker.getInstance().getCurrentActivity() == null) {
                context.startActivity(new Intent(context, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("content", content));
            } else {
                ImClient.getInstance().getMessageHandler().handleNotification(content);
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Logger.logErrorTag("MiPushMessageReceiver", "onNotificationMessageArrived: " + miPushMessage.getContent() + "\n" + miPushMessage.toString());
        final String msg = miPushMessage.getContent();

        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Nothing is reported or shown unless parsing yields a message with a header and at least
        // one content item.
        final PushMessage message = PushParser.parse(msg);
        if (RspHeadUtil.isNotNull(message) && RspHeadUtil.isNotNull(message.header)
                && RspHeadUtil.isNotEmpty(message.contents)) {

            // The whole message is reported once, before any of its items is shown.
            PushHelper.getInstance().reportPush(message.header.id, false);

            for (PushContent item : message.contents) {
                // Every item of one message gets the same header id as its notifyId.
                item.notifyId = message.header.id;
                NotificationHelper.show(SocialApplication.getAppContext(), item);
            }
        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        final List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Only a successful "register" command (result code 0) is handled. The first argument is
        // the registration id, and it is stored before the push token is bound.
        if ("register".equals(command) && miPushCommandMessage.getResultCode() == 0L) {
            Logger.logErrorTag("MiPushMessageReceiver", "onCommandResult: " + arguments.get(0));
            PushRegistrar.getInstance().setRegId(arguments.get(0));
            PushHelper.getInstance().bindPushToken();
        }

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Logger.logErrorTag("MiPushMessageReceiver", "onReceiveRegisterResult: ");
    }


}
