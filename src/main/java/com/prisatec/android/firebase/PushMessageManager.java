/*
 * Lazily created singleton on the push path: the messaging service hands each RemoteMessage to
 * handleMessage. That method reads the JSON under the "content" data key, parses it with
 * PushParser, reports the push once by header id, and shows one notification per content item.
 * subscribeTopics passes topic names built from stored user info and the device region to
 * FirebaseMessaging. Neither method keeps state between calls.
 */
package com.prisatec.android.firebase;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.im.model.push.PushContent;
import com.cloud.im.model.push.PushMessage;
import com.cloud.im.parser.PushParser;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.gift.PushHelper;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.notification.NotificationHelper;
import com.prisatec.android.util.AppInfoUtils;
import com.prisatec.android.util.Logger;

import java.util.List;
import java.util.Map;

public class PushMessageManager {
    private static PushMessageManager instance;

    private PushMessageManager() {
    }

    public static PushMessageManager getInstance() {
        if (instance == null) {
            synchronized (PushMessageManager.class) {
                if (instance == null) {
                    instance = new PushMessageManager();
                }
            }
        }
        return instance;
    }

    /**
     * Names are passed in a fixed order: "ALL", then a gender name, then REGION_ plus the
     * uppercased region. Any exception, such as a null user info or region, skips the remaining
     * calls and is only printed.
     */
    public void subscribeTopics() {
        try {
            FirebaseMessaging.getInstance().a("ALL");
            // Only gender 1 gives SEX_MALE; every other value, including unset ones, gives
            // SEX_FEMALE.
            if (AppPrefs.getInstance().getUserInfo().getGender() == 1) {
                FirebaseMessaging.getInstance().a("SEX_MALE");
            } else {
                FirebaseMessaging.getInstance().a("SEX_FEMALE");
            }
            FirebaseMessaging.getInstance().a("REGION_" +
                    AppInfoUtils.getRegion(SocialApplication.getAppContext()).toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context ends the call, although notifications are then shown with the application
     * context. Messages without data, without "content", or with an empty "content" are dropped.
     */
    public void handleMessage(Context context, RemoteMessage remoteMessage) {
        if (context == null) {
            return;
        }

        Map<String, String> data = remoteMessage.getData();
        if (data != null && data.size() > 0) {
            String jsonContent = data.get("content");
            if (TextUtils.isEmpty(jsonContent)) {
                return;
            }

            Logger.logDebugTag(
                    "FirebaseMessagingManager", "jsonContent: " + jsonContent);

            PushMessage msg = PushParser.parse(jsonContent);
            // A parse result without a header is ignored, because its id is needed for both the
            // report and the notification ids.
            if (ObjectUtils.isNotNull(msg)
                    && ObjectUtils.isNotNull(msg.header)) {
                List<PushContent> notifyContents = msg.contents;
                if (ObjectUtils.isNotEmpty(notifyContents)) {
                    // Reported once per message, before any notification, and only when at least
                    // one content item exists.
                    PushHelper.getInstance().reportPush(msg.header.id, false);
                    for (PushContent content : notifyContents) {
                        // Each item takes the header id as its notifyId, so every notification
                        // from one message carries the same id.
                        content.notifyId = msg.header.id;
                        NotificationHelper.show(SocialApplication.getAppContext(), content);
                    }
                }
            }
        }
    }
}
