/*
 * Builds Retrofit services for the API host and the event host, each with a SignInterceptor over
 * the current token, and joins them behind one dynamic proxy of Api. getInstance caches that proxy
 * under a key made of both URLs and the token, and rebuilds it when any of them changes. getApi
 * and getService return that same proxy. Upload clients are built fresh for each call, and the
 * network and device helpers keep no state.
 */
package com.prisatec.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.prisatec.android.SocialApplication;
import com.prisatec.android.network.interception.CommonHeaderInterceptor;
import com.prisatec.android.network.interception.EventService;
import com.prisatec.android.network.interception.ServerService;
import com.prisatec.android.network.interception.SignInterceptor;
import com.prisatec.android.network.sign.AuthToken;
import com.prisatec.android.network.sign.RequestMeta;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.util.DeviceUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's REST clients. Base URLs are read from AppPrefs, so a changed URL or token gives a new
 * client on the next call.
 */
public class ApiClient {

    /**
     * The main API, with the event-report service beside it.
     */
    public interface Api extends ServerService {
        EventService getService();
    }

    private static Api instance;
    /**
     * Holds the key that the current instance was built for, and is compared on each synchronized
     * getInstance call.
     */
    private static String instanceKey;

    public static synchronized Api getInstance() {
        AppPrefs prefs = AppPrefs.getInstance();
        // The three values are joined with newlines, so a change in any one of them gives a
        // different key and a new pair of clients.
        String key = prefs.getApiUrl() + "\n" + prefs.getEventUrl() + "\n" + prefs.getToken();
        if (instance == null || !key.equals(instanceKey)) {
            // Each service gets its own AuthToken, interceptor and OkHttpClient, all built from
            // the token read at this moment.
            ServerService server = create(prefs.getApiUrl(), new SignInterceptor(new AuthToken(prefs.getToken())), ServerService.class);
            EventService events = create(prefs.getEventUrl(), new SignInterceptor(new AuthToken(prefs.getToken())), EventService.class);
            instance = (Api) Proxy.newProxyInstance(Api.class.getClassLoader(), new Class<?>[]{Api.class}, (proxy, method, args) -> {
                // Only getService is declared on Api itself, so calling it returns the event
                // service. Every ServerService method, and Object methods such as toString and
                // equals, is forwarded to the server service.
                if (method.getDeclaringClass() == Api.class) {
                    return events;
                }
                try {
                    return method.invoke(server, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so callers see the service's own exception
                    // rather than InvocationTargetException.
                    throw e.getCause();
                }
            });
            instanceKey = key;
        }
        return instance;
    }

    public static ServerService getApi() {
        return getInstance();
    }

    /**
     * Returns the whole proxy typed as ServerService, not the event service that Api.getService
     * returns.
     */
    public static ServerService getService() {
        return getInstance();
    }

    /**
     * The upload host, with the common headers signed for one request.
     */
    public static ServerService getSignedApi(RequestMeta meta) {
        // Not cached: each call builds a new OkHttpClient and Retrofit for the upload URL, with
        // CommonHeaderInterceptor holding this request's meta in place of a SignInterceptor.
        return create(AppPrefs.getInstance().getUploadUrl(), new CommonHeaderInterceptor(meta), ServerService.class);
    }

    public static String getDeviceId() {
        return DeviceUtils.getAndroidIdHash(SocialApplication.getAppContext());
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static String getNetworkType() {
        NetworkInfo info = activeNetwork(SocialApplication.getAppContext());
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Wi-Fi reports as "wifi"; any other connected network reports its subtype name, for
        // example "LTE" on a mobile link.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : info.getSubtypeName();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, so a missing manager is treated the same as having no
        // network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    private static <T> T create(String baseUrl, Interceptor interceptor, Class<T> service) {
        // Gson turns JSON bodies into models, and the RxJava2 adapter lets service methods return
        // Rx types such as the ones GiftUtils subscribes to.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
