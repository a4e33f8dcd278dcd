// Stand-in for Firebase Cloud Messaging (not served; a push service that is not rebuilt): the
// service that the push service hands messages to. The host's part (the start command, a test)
// delivers a push by calling onMessageReceived on the app's service, as the system would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
