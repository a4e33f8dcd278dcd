/*
 * Turns pushes, notify items, batches of chat messages and incoming calls into system
 * notifications on one channel. Each public entry point wraps its payload in a NotifyContent and
 * picks an id. post then serializes the payload to JSON into the tap intent. Posting the same id
 * again replaces the notification already shown. clearNotification cancels by folding a long with
 * id(). The channel is created the first time a manager is fetched on Android O or later.
 */
package com.prisatec.android.ui.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.notify.NotifyContent;
import com.cloud.im.model.notify.NotifyItem;
import com.cloud.im.model.push.PushContent;
import com.cloud.im.parser.MessageParser;
import com.prisatec.android.R;
import com.prisatec.android.ui.SplashActivity;

import java.util.Collections;
import java.util.List;

/**
 * System notifications for pushes, messages and calls that arrive while the app is not in front.
 * A tap opens SplashActivity with the notice as "content", which the home screen opens.
 */
public class NotificationHelper {

    private static final String CHANNEL = "messages";

    public static void show(Context context, PushContent content) {
        NotifyItem item = new NotifyItem();
        item.notifyId = content.notifyId;
        item.title = content.title;
        item.content = content.content;
        item.jumpLink = content.jumpLink;
        showNotifyItem(context, item);
    }

    public static void showNotifyItem(Context context, NotifyItem item) {
        NotifyContent notify = new NotifyContent();
        notify.notifyList = Collections.singletonList(item);
        // This id is the String hash of the notify id, not the folded long: notifyId 5 gives
        // "5".hashCode() = 53.
        post(context, String.valueOf(item.notifyId).hashCode(), item.title, item.content, notify);
    }

    public static void showMessages(Context context, List<MessageRecord> messages) {
        // A null or empty batch posts nothing.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // Only the last message supplies the title and text, but the whole list goes into the
        // payload.
        MessageRecord last = messages.get(messages.size() - 1);
        NotifyContent notify = new NotifyContent();
        notify.msgList = messages;
        // Keying by conversation makes a later batch from the same conversation replace the
        // earlier notification.
        post(context, id(last.convId), last.fromNick, last.content, notify);
    }

    public static void showIncomingCall(Context context, IMMediaCallConnectInfo call) {
        NotifyContent notify = new NotifyContent();
        notify.callList = Collections.singletonList(call);
        // Keyed by the caller's uin, which is why cancelCallNotification can cancel with the same
        // uid.
        post(context, id(call.fromUin), call.fromNickname, context.getString(R.string.notification_incoming_call), notify);
    }

    public static void clearNotification(long id) {
        // With a null context, manager falls back to the application context from
        // SocialApplication, so no Context is needed here.
        manager(null).cancel(id(id));
    }

    public static void cancelCallNotification(long uid) {
        clearNotification(uid);
    }

    /**
     * Folds a long to an int by XOR-ing its high and low 32 bits: 1 gives 1, and 4294967297 (2^32
     * + 1) gives 0, so distinct keys can share an id.
     */
    private static int id(long key) {
        return (int) (key ^ (key >>> 32));
    }

    private static void post(Context context, int id, String title, String text, NotifyContent notify) {
        Intent intent = new Intent(context, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("content", MessageParser.GSON.toJson(notify));
        // Using the notification id as the request code keeps each notification's PendingIntent
        // separate. FLAG_UPDATE_CURRENT swaps in the new extras when the same id is posted again.
        PendingIntent tap = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.icon_new_fault)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(tap);
        manager(context).notify(id, builder.build());
    }

    private static NotificationManager manager(Context context) {
        // Always resolves to the application context, so no Activity is held.
        Context app = context != null ? context.getApplicationContext()
                : com.prisatec.android.SocialApplication.getAppContext();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Checking first avoids re-creating the
        // channel, whose importance cannot be changed once it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    app.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        return manager;
    }
}
