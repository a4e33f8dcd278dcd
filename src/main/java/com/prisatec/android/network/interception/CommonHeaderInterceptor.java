/*
 * OkHttp interceptor that copies each outgoing request and adds fixed headers: a hashed device id,
 * a locale-based country code, the package name, the stored location, the session token and an
 * Authentication signature. RequestSigner computes that signature over the timestamp, nonce and
 * user id in the RequestMeta given at construction. Unless the params field is replaced, every
 * request through one instance is signed with the same timestamp and nonce. If building the
 * headers throws, the exception is printed and the unchanged request is sent.
 */
package com.prisatec.android.network.interception;

import android.text.TextUtils;

import com.prisatec.android.SocialApplication;
import com.prisatec.android.network.sign.RequestMeta;
import com.prisatec.android.network.sign.RequestSigner;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.util.DeviceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonHeaderInterceptor implements Interceptor {
    RequestMeta params;

    public CommonHeaderInterceptor(RequestMeta params) {
        this.params = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        Map<String, String> kv = new HashMap<>();
        // The signed map holds only these three values, so the request's own query or body
        // parameters never affect the signature.
        kv.put("timestamp", params.timestamp);
        kv.put("nonce", params.nonce);
        kv.put("userId", String.valueOf(params.userId));
        String method = request.method();
        // Starts as the original request so that a failure while adding headers still lets the
        // call proceed.
        Request newRequest = request;
        try {
            newRequest = request.newBuilder()
                    .addHeader("deviceId", DeviceUtils.getAndroidIdHash(SocialApplication.getAppContext()))
                    .addHeader("country", countryCode())
                    .addHeader("package", "com.prisatec.android")
                    .addHeader("GAID", "")
                    .addHeader("platform", "1")
                    .addHeader("longitude", String.valueOf(AppPrefs.getInstance().getLongitude()))
                    .addHeader("latitude", String.valueOf(AppPrefs.getInstance().getLatitude()))
                    .addHeader("token", AppPrefs.getInstance().getToken())
                    .addHeader("Authentication", RequestSigner.sign(method, kv, "YOUR_SIGN_SECRET"))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return chain.proceed(newRequest);
    }

    /**
     * Chinese in HK or TW and Portuguese in BR send the full upper-cased tag, e.g. zh-HK gives
     * "ZH-HK" and pt-BR gives "PT-BR". Any other locale sends only the upper-cased language, e.g.
     * en-US gives "EN" and zh-CN gives "ZH". Any exception gives "EN".
     */
    private static String countryCode() {
        try {
            String lang = Locale.getDefault().getLanguage();
            String country = Locale.getDefault().getCountry();
            if (TextUtils.equals(lang, "zh")) {
                if (TextUtils.equals(country, "HK") || TextUtils.equals(country, "TW")) {
                    return Locale.getDefault().toLanguageTag().toUpperCase();
                } else {
                    return lang.toUpperCase();
                }
            } else if (TextUtils.equals(lang, "pt")) {
                if (TextUtils.equals(country, "BR")) {
                    return Locale.getDefault().toLanguageTag().toUpperCase();
                }
                return lang.toUpperCase();
            } else {
                return lang.toUpperCase();
            }
        } catch (Exception e) {
            return "EN";
        }
    }
}
