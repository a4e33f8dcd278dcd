package com.prisatec.android.ui.message;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.prisatec.android.SocialApplication;

/**
 * The Xiaomi push registration id of this device; the push token the IM server gets is that id
 * where the device has one, else the Firebase token.
 */
public class PushRegistrar {

    private static final PushRegistrar INSTANCE = new PushRegistrar();

    public static PushRegistrar getInstance() {
        return INSTANCE;
    }

    public void setRegId(String regId) {
        SocialApplication.getAppContext().getSharedPreferences("push_tokens", Context.MODE_PRIVATE)
                .edit().putString("xiaomi", regId).apply();
    }

    public String getRegId() {
        return SocialApplication.getAppContext().getSharedPreferences("push_tokens", Context.MODE_PRIVATE)
                .getString("xiaomi", null);
    }

    public static String getPushToken() {
        String regId = INSTANCE.getRegId();
        return regId != null ? regId : FirebaseInstanceId.getInstance().d();
    }
}
