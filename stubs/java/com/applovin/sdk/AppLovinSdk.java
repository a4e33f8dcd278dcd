// Stand-in for the AppLovin SDK (not served; an ad network that is not rebuilt): its start does
// nothing.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    public static void initializeSdk(Context context) {
    }
}
