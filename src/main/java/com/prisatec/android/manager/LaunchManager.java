package com.prisatec.android.manager;

import com.prisatec.android.network.ApiClient;

import java.util.UUID;

import io.reactivex.schedulers.Schedulers;

/**
 * Start-up work of the home screen: the dynamic gifts' effects are fetched ahead of use.
 */
public class LaunchManager {
    private static final LaunchManager instance = new LaunchManager();

    public static LaunchManager getInstance() {
        return instance;
    }

    public void start() {
        ApiClient.getApi().syncResDynamic(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> GiftUtils.getInstance().downloadEffects(response.getData()), Throwable::printStackTrace);
    }
}
