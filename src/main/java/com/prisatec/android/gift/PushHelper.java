/*
 * Binds the device's push identifiers on the server and reports individual push messages by id.
 * bindPushToken gathers a Firebase instance value, two stored tokens, the device id, the device
 * model and the app version name. It logs them and sends them in one request. reportPush sends a
 * message id and a flag. Both requests run on the IO scheduler with results on the main thread,
 * and the singleton is created lazily through a holder class.
 */
package com.prisatec.android.gift;

import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.message.PushRegistrar;
import com.prisatec.android.ui.message.TokenStore;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.Logger;
import com.prisatec.android.util.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PushHelper {
    private PushHelper() {}

    private static class PushHolder {
        private static final PushHelper instance = new PushHelper();
    }

    public static PushHelper getInstance() {
        return PushHolder.instance;
    }

    private Disposable bindDisposable;

    public void bindPushToken() {
        // Each value is read once for this log and again for the request, one per line in the same
        // order as the bindToken arguments.
        Logger.logErrorTag("PushHelper", "bindToken: "
                + FirebaseInstanceId.getInstance().d()
                + "\n" + TokenStore.getInstance().getPushToken()
                + "\n" + PushRegistrar.getInstance().getRegId()
                + "\n" + ApiClient.getDeviceId()
                + "\n" + Build.MODEL
                + "\n" + DeviceUtils.getAppVersionName(SocialApplication.getAppContext()));
        // Disposing any earlier bind first means only the newest bind delivers a result when calls
        // overlap.
        RxUtils.dispose(bindDisposable);
        bindDisposable = ApiClient.getApi()
                .bindToken(UUID.randomUUID().toString(),
                        System.currentTimeMillis(),
                        FirebaseInstanceId.getInstance().d(),
                        TokenStore.getInstance().getPushToken(),
                        PushRegistrar.getInstance().getRegId(),
                        ApiClient.getDeviceId(),
                        Build.MODEL,
                        DeviceUtils.getAppVersionName(SocialApplication.getAppContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> onBindTokenSuccess(t),
                        e -> onBindTokenError(e));
    }

    private void onBindTokenSuccess(ApiResponse response)
            throws Exception {
        // Both outcomes dispose bindDisposable, so a finished bind leaves no live subscription in
        // the field.
        RxUtils.dispose(bindDisposable);
    }

    private void onBindTokenError(Throwable t)
            throws Exception {
        RxUtils.dispose(bindDisposable);
        t.printStackTrace();
    }

    private Disposable reportDisposable;
    public void reportPush(String msgId, boolean isCustomize) {
        // Unlike bindPushToken, earlier reports are not disposed, so overlapping reports all run
        // and the field keeps only the latest subscription.
        reportDisposable = ApiClient.getApi()
                .pushReport(UUID.randomUUID().toString(),
                        System.currentTimeMillis(),
                        msgId,
                        isCustomize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> onReportSuccess(t),
                        e -> onReportError(e));
    }

    private void onReportSuccess(ApiResponse response)
            throws Exception {
        // The response is ignored; a finished subscription releases itself, so neither outcome
        // disposes reportDisposable, which may already hold a newer report.
    }

    private void onReportError(Throwable t)
            throws Exception {
        t.printStackTrace();
    }
}
