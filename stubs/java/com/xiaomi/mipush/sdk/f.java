// Stand-in for the MiPush SDK (Xiaomi push, not served; a push service that is not rebuilt): the
// SDK's logger setting, under the name the code calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.a.a.a.a_2;

public class f {

    static a_2 logger;

    public static void a(Context context, a_2 loggerInterface) {
        logger = loggerInterface;
    }
}
