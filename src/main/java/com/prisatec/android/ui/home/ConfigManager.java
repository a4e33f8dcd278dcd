/*
 * Lazily created singleton that downloads app configuration, saves it to AppPrefs, posts an update
 * event on the default EventBus and reports to a callback supplied by the caller. The request runs
 * on an IO thread and every callback runs on the Android main thread.
 */
package com.prisatec.android.ui.home;

import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ConfigInfo;
import com.prisatec.android.prefs.AppPrefs;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class ConfigManager {
    static ConfigManager instance;
    Disposable disposable;

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void loadConfig(ConfigCallback callback) {
        // The field keeps only the latest subscription; each call replaces it.
        disposable = ApiClient.getService().configInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    // A null response reaches neither onSuccess nor onError.
                    if (ObjectUtils.isNotNull(response) == true) {
                        // Only code 200 counts as success; the config is stored and the event
                        // posted before onSuccess, so prefs already hold the new data when either
                        // runs.
                        if (response.getCode() == 200) {
                            AppPrefs.getInstance().setConfigInfo(response.getData());
                            EventBus.getDefault().post("EVENT_UPDATE_CONFIG");
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onError();
                        }
                    }
                }, (consumer) -> {
                    // Any error from the request goes to onError, and the throwable is only
                    // printed.
                    callback.onError();
                    consumer.printStackTrace();
                });
    }

    public interface ConfigCallback{
        void onError();
        void onSuccess(ConfigInfo info);
    }
}
