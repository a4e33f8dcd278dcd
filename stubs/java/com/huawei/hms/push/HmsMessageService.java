// Stand-in for Huawei push (HMS, not served; a push service that is not rebuilt): the service
// that the push service hands tokens and messages to, as the system would (the host's part).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
