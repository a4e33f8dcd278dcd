// Stand-in for the MiPush SDK (Xiaomi push, not served; a push service that is not rebuilt): the
// client's registration, under the name the code calls. The push service itself is the host's
// part: it answers a registration with a register command result that carries the device's
// token, handed to the app's receiver as the system would (see PushMessageReceiver).
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class g {

    public static void a(Context context, String appId, String appKey) {
        if (f.logger != null) {
            f.logger.a("registerPush " + context.getPackageName());
        }
    }
}
