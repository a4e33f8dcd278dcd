/*
 * OkHttp interceptor that rewrites form-encoded POST bodies and GET query strings so that any
 * "data" parameter is replaced by its DataCipher encryption under the AuthToken. It collects the
 * resulting parameters into a map, which RequestSigner signs together with the HTTP method. It
 * then adds device, app, location, language and token headers plus the Authentication signature,
 * with orEmpty turning null lookups into empty header values. Other requests keep their body and
 * URL and only gain headers, signed over an empty parameter map. If any header lookup or the
 * signing throws, the original request is forwarded with neither the rewrite nor the headers.
 */
package com.prisatec.android.network.interception;

import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.cloud.im.util.LanguageUtils;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.network.crypto.DataCipher;
import com.prisatec.android.network.sign.AuthToken;
import com.prisatec.android.network.sign.RequestSigner;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.util.AppInfoUtils;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.Logger;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {
    /**
     * Key handed to DataCipher when encrypting the "data" parameter in either branch.
     */
    private AuthToken token;

    public SignInterceptor(AuthToken token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        Map<String, String> kv = new HashMap<>();
        String method = request.method();
        // Only form-encoded POSTs are rewritten: the body is read as text, split on "&" and "=",
        // URL-decoded and rebuilt as a new FormBody.
        if (request.method().equals("POST") &&
                request.body().contentType().subtype().equals("x-www-form-urlencoded")) {
            RequestBody whatAmIDoing = request.body();
            String requestBody = readBody(whatAmIDoing);
            FormBody.Builder fbbuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : kv.entrySet()) {
                fbbuilder.add(entry.getKey(), entry.getValue());
            }
            method = "POST";
            if (!TextUtils.isEmpty(requestBody)) {
                String[] keyvalues = requestBody.split("&");
                for (String keyvalue : keyvalues) {
                    // Splitting happens before decoding, so an encoded %3D inside a value stays in
                    // one part. "a=1" gives two parts, and a bare "flag" gives one part and is
                    // kept with an empty value. A raw pair with three or more parts matches
                    // neither branch and is left out of both the body and the signature.
                    String[] fg = keyvalue.split("=");
                    for (int i = 0; i < fg.length; i++) {
                        fg[i] = URLDecoder.decode(fg[i], "UTF-8");
                    }
                    if (fg.length == 2) {
                        if ("data".equals(fg[0])) {
                            // The plain "data" value is replaced by ciphertext in both the new
                            // body and the signed map, so the signature covers the encrypted form.
                            String data = DataCipher.encrypt(fg[1], token.getToken());
                            fbbuilder.add(fg[0], data);
                            kv.put(fg[0], data);
                        } else {
                            Logger.logInfo("param-" + "headerinterceptor", fg[0] + " --- " + fg[1]);
                            fbbuilder.add(fg[0], fg[1]);
                            kv.put(fg[0], fg[1]);
                        }
                    } else if (fg.length == 1) {
                        kv.put(fg[0], "");
                        fbbuilder.add(fg[0], "");
                    }
                }
            }
            // The rebuilt FormBody is read back to text for logging and resending; FormBody
            // re-encodes the names and values decoded above.
            requestBody = readBody(fbbuilder.build());
            Logger.logInfo("headerinterceptor", requestBody);
            builder.post(RequestBody.create(
                    MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), requestBody));
        } else if (request.method().equals("GET")) {
            // encodedQuery keeps percent escapes, so each part is decoded after splitting, as in
            // the form branch.
            String query = request.url().encodedQuery();
            HttpUrl.Builder urlbuilder = request.url().newBuilder();
            for (Map.Entry<String, String> entry : kv.entrySet()) {
                urlbuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            method = "GET";
            if (!TextUtils.isEmpty(query)) {
                String[] querys = query.split("&");
                for (String q : querys) {
                    String[] kvs = q.split("=");
                    for (int i = 0; i < kvs.length; i++) {
                        kvs[i] = URLDecoder.decode(kvs[i], "UTF-8");
                    }
                    if (kvs.length == 2) {
                        if ("data".equals(kvs[0])) {
                            String data = DataCipher.encrypt(kvs[1], token.getToken());
                            // The existing "data" parameter is removed before the encrypted one is
                            // added, so the URL carries only the ciphertext.
                            urlbuilder.removeAllQueryParameters(kvs[0]);
                            urlbuilder.addQueryParameter(kvs[0], data);
                            kv.put(kvs[0], data);
                        } else {
                            // Other parameters stay in the URL unchanged and are only added to the
                            // signed map.
                            kv.put(kvs[0], kvs[1]);
                        }
                    } else if(kvs.length == 1){
                        // A parameter with no "=" is dropped from the URL and is not signed.
                        urlbuilder.removeAllQueryParameters(kvs[0]);
                    }
                }
            }
            builder.url(urlbuilder.build());
        }
        // Because this starts from the original request, a failure below also discards the
        // rewritten body or URL, not just the headers.
        Request newRequest = request;
        try {
            newRequest = builder
                    .addHeader("apiVersion", "2")
                    .addHeader("versionCode", orEmpty(DeviceUtils.getAppVersionName(SocialApplication.getAppContext())))
                    .addHeader("deviceId", orEmpty(DeviceUtils.getAndroidIdHash(SocialApplication.getAppContext())))
                    .addHeader("country", orEmpty(AppInfoUtils.getCountryCode(SocialApplication.getAppContext())).toUpperCase())
                    .addHeader("package", "com.prisatec.android")
                    .addHeader("GAID", orEmpty(AppPrefs.getInstance().getAppsFlyerId()))
                    .addHeader("appsflyerId", orEmpty(AppsFlyerLib.getInstance().getAppsFlyerUID(SocialApplication.getAppContext())))
                    .addHeader("platform", "1")
                    .addHeader("longitude", String.valueOf(AppPrefs.getInstance().getLongitude()))
                    .addHeader("latitude", String.valueOf(AppPrefs.getInstance().getLatitude()))
                    .addHeader("token", orEmpty(AppPrefs.getInstance().getToken()))
                    .addHeader("Authentication", orEmpty(RequestSigner.sign(method, kv, "YOUR_SIGN_SECRET")))
                    .addHeader("languageCode", orEmpty(LanguageUtils.getLanguage()))
                    .addHeader("language", orEmpty(LanguageUtils.getLanguage()))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return chain.proceed(newRequest);
    }


    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Writes the body into an okio Buffer and returns it as UTF-8 text. A null body gives "", and
     * an IOException returns a fixed message string instead of throwing.
     */
    private static String readBody(RequestBody request) {
        try {
            final okio.Buffer buffer = new okio.Buffer();
            if (request != null) {
                request.writeTo(buffer);
                return buffer.readUtf8();
            } else {
                return "";
            }
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
