/*
 * Receives each incoming Firebase Cloud Messaging message, runs the base class handling first,
 * then passes it with the application context to PushMessageManager for parsing and display.
 */
package com.prisatec.android.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.prisatec.android.SocialApplication;

public class AppFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        PushMessageManager.getInstance().handleMessage(SocialApplication.getAppContext(), remoteMessage);
    }
}
