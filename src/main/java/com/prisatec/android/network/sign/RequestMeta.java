/*
 * Bundles signing values: create fills the user id from stored user info, a fixed app id and
 * version, the current epoch milliseconds as text, a random UUID nonce and the caller's data.
 */
package com.prisatec.android.network.sign;

import com.prisatec.android.prefs.AppPrefs;

import java.util.UUID;

public class RequestMeta {
    public long userId;

    public String data;

    public String appId;

    public String timestamp;

    public String nonce;

    public String version;

    public static RequestMeta create(String data) {
        RequestMeta meta = new RequestMeta();
        meta.userId = AppPrefs.getInstance().getUserInfo().getUserId();
        meta.appId = "YOUR_APP_ID";
        meta.version = "1";
        meta.timestamp = String.valueOf(System.currentTimeMillis());
        meta.nonce = UUID.randomUUID().toString();
        meta.data = data;
        return meta;
    }
}
