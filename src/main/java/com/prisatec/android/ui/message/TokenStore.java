package com.prisatec.android.ui.message;

import android.content.Context;

import com.prisatec.android.SocialApplication;

/**
 * The Huawei push token of this device, kept until the push service gives a new one.
 */
public class TokenStore {

    private static final TokenStore INSTANCE = new TokenStore();

    public static TokenStore getInstance() {
        return INSTANCE;
    }

    public void setPushToken(String token) {
        SocialApplication.getAppContext().getSharedPreferences("push_tokens", Context.MODE_PRIVATE)
                .edit().putString("huawei", token).apply();
    }

    public String getPushToken() {
        return SocialApplication.getAppContext().getSharedPreferences("push_tokens", Context.MODE_PRIVATE)
                .getString("huawei", null);
    }
}
