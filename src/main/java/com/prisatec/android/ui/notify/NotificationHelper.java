package com.prisatec.android.ui.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.notify.NotifyItem;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;

import java.io.Serializable;
import java.util.List;

/**
 * System notifications for calls, messages and server notices while the app is in the
 * background. A tap sends com.cherry.android.CLICK_NOTIFICATION to the app with the action
 * ("media_call", "message", "sys_message") and the item, which HomeActivity opens. A notification
 * is keyed by the peer's id, so clearing by that id removes it.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "im";

    public static void showIncomingCall(Context context, IMMediaCallConnectInfo call) {
        notify(context, call.fromUin, call.fromNickname, context.getString(R.string.notify_incoming_call), "media_call", call);
    }

    public static void showMessages(Context context, List<MessageRecord> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        MessageRecord last = messages.get(messages.size() - 1);
        notify(context, last.convId, last.fromNick, last.content, "message", last);
    }

    public static void showNotifyItem(Context context, NotifyItem item) {
        notify(context, item.notifyId == null ? 0 : item.notifyId.hashCode(), item.title, item.content, "sys_message", item);
    }

    public static void clearNotification(long id) {
        manager(SocialApplication.getAppContext()).cancel((int) id);
    }

    public static void cancelCallNotification(long uin) {
        clearNotification(uin);
    }

    private static void notify(Context context, long id, String title, String text, String action, Serializable data) {
        Intent click = new Intent("com.cherry.android.CLICK_NOTIFICATION")
                .setPackage(context.getPackageName())
                .putExtra("action", action)
                .putExtra("data", data);
        PendingIntent pending = PendingIntent.getBroadcast(context, (int) id, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = manager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify((int) id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
