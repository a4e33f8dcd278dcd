package com.prisatec.android.util;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdIdUtils {

    /**
     * The device's advertising id, from Google Play services; blocks, so call it off the main
     * thread.
     */
    public static String getAdId(Context context) throws Exception {
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
