// Stand-in for the MoPub ads SDK (see README: the served SDK is not used; ad networks are not
// rebuilt). Initialisation succeeds at once; no ad request ever fills.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
        }
    }
}
