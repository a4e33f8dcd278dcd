/*
 * Fetches the lucky panel state and claims its reward through ApiClient, each on the io scheduler
 * with results on the main thread. The two calls keep separate disposables, so loading the panel
 * never cancels a pending claim or the other way round. Repeating the same call disposes its own
 * earlier request first. Both follow one shape: showError when offline, the response or showEmpty
 * when it is null, then hideLoading.
 */
package com.prisatec.android.ui.adsgetcoin.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.ui.adsgetcoin.contract.LuckyPanelContract;
import com.prisatec.android.util.RxUtils;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LuckyPanelPresenterImpl extends BasePresenterImpl<LuckyPanelContract.LuckyPanelView> implements LuckyPanelContract.LuckyPanelPresenter {

    private io.reactivex.disposables.Disposable rewardDisposable;
    private io.reactivex.disposables.Disposable loadDisposable;

    public LuckyPanelPresenterImpl() {
    }

    @Override
    public void loadPanelInfo() {
        // Drops an earlier load still in flight, so two panel responses cannot both reach the
        // view.
        if (ObjectUtils.isNotNull(loadDisposable)) {
            RxUtils.dispose(loadDisposable);
        }
        if (ObjectUtils.isNotNull(view)) {
            // Offline is checked only while a view is attached; without one the request still goes
            // out.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                view.hideLoading();
                view.showError();

                return;
            }
        }
        loadDisposable = ApiClient.getInstance()
                .requestNineLuckyPanelInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (ObjectUtils.isNotNull(view)) {
                                // A null response reaches the view as showEmpty. In every finished
                                // case, hideLoading follows the result call.
                                if (ObjectUtils.isNotNull(response)) {
                                    view.showPanelInfo(response);
                                } else {
                                    view.showEmpty();
                                }
                                view.hideLoading();
                            }
                            RxUtils.dispose(loadDisposable);
                        },
                        throwable -> {
                            if (ObjectUtils.isNotNull(view)) {
                                view.hideLoading();
                                view.showError();
                            }
                            RxUtils.dispose(loadDisposable);
                        });
    }

    @Override
    public void claimReward() {
        if (ObjectUtils.isNotNull(rewardDisposable)) {
            RxUtils.dispose(rewardDisposable);
        }
        if (ObjectUtils.isNotNull(view)) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                view.hideLoading();
                view.showError();

                return;
            }
        }
        // A new random UUID and the current time go with the claim. The delay holds a successful
        // response for three seconds on RxJava's computation scheduler before it is passed to the
        // main thread. By RxJava's default an error skips that delay, so showError can appear at
        // once.
        rewardDisposable = ApiClient.getInstance().requestNineLuckyPanelReward(UUID.randomUUID().toString(), System.currentTimeMillis())
                .delay(3L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (ObjectUtils.isNotNull(view)) {
                                if (ObjectUtils.isNotNull(response)) {
                                    view.showRewardResult(response);
                                } else {
                                    view.showEmpty();
                                }
                                view.hideLoading();
                            }
                            RxUtils.dispose(rewardDisposable);
                        },
                        throwable -> {
                            if (ObjectUtils.isNotNull(view)) {
                                view.hideLoading();
                                view.showError();
                            }
                            RxUtils.dispose(rewardDisposable);
                        });
    }

}
