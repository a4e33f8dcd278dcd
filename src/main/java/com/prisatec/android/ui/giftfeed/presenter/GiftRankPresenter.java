/*
 * Requests gift ranking data from the API service on an IO thread and hands it to the attached
 * view on the Android main thread, routing it to a refresh or a load-more callback. One Disposable
 * field holds the request in flight, and each call disposes the earlier one before starting, so
 * only the newest request reports back. Loading is shown when the request is subscribed and hidden
 * once it succeeds or fails.
 */
package com.prisatec.android.ui.giftfeed.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.ui.giftfeed.contract.GiftRankContract;
import com.prisatec.android.util.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.UUID;

public class GiftRankPresenter extends BasePresenterImpl<GiftRankContract.View> implements GiftRankContract.Presenter {
    /**
     * Holds the latest request; it is disposed at the start of the next call and again when the
     * request completes or fails.
     */
    private io.reactivex.disposables.Disposable disposable;

    @Override
    public void loadGiftRank(String giftId, String countryId, String sex, int age, int number, String type, long coin, boolean isRefresh) {
        // Cancelling the pending request first keeps an older, slower response from reaching the
        // view after a newer one.
        if (ObjectUtils.isNotNull(this.disposable) == true) {
            RxUtils.dispose(this.disposable);
        }
        // The offline check only runs when a view is attached; with no view the request is still
        // built and sent.
        if (ObjectUtils.isNotNull(view) == true && NetworkUtils.isConnected(getContext()) == false) {
            view.hideLoading();
            view.showError();
            return;
        }
        // Each call sends a new random UUID and the current time in milliseconds along with the
        // ranking filters.
        this.disposable = ApiClient.getService().giftRankDex(countryId,
                type, giftId, age, number, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<io.reactivex.disposables.Disposable>) (consumer) -> {
                    if (ObjectUtils.isNotNull(view) == true) {
                        view.showLoading();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    if (ObjectUtils.isNotNull(view) == true) {
                        if (ObjectUtils.isNotNull(response) == true) {
                            // isRefresh picks the callback: true goes to onRefreshData, false to
                            // onLoadMoreData, and a null response goes to showEmpty either way.
                            if (isRefresh) {
                                view.onRefreshData(response);
                            } else {
                                view.onLoadMoreData(response);
                            }
                        } else {
                            view.showEmpty();
                        }
                        view.hideLoading();
                    }

                    // The field is disposed after any result, whether or not a view was attached
                    // to receive it.
                    RxUtils.dispose(disposable);
                }, (throwable) -> {
                    if (ObjectUtils.isNotNull(view) == true) {
                        view.hideLoading();
                        view.showError();
                    }
                    RxUtils.dispose(disposable);
                });
    }
}
