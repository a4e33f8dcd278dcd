/*
 * Loads subscription plans for a fromType through ApiClient on the io scheduler and delivers the
 * result to the attached view on the main thread, driving its loading, error and empty states.
 * Only one request is tracked: each loadProducts disposes the previous subscription before
 * starting a new one, and both result handlers dispose it when they finish.
 */
package com.prisatec.android.ui.subscription.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.SubscriptionPlan;
import com.prisatec.android.ui.subscription.view.SubscriptionContract;
import com.prisatec.android.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.UUID;

public class SubscriptionPresenterImpl extends BasePresenterImpl<SubscriptionContract.SubscriptionView> implements
        SubscriptionContract.SubscriptionPresenter {

    private Disposable disposable;

    @Override
    public void loadProducts(int fromType) {

        // Cancels a request still in flight, so an older response cannot reach the view after a
        // newer call.
        if (ObjectUtils.isNotNull(disposable)) {
            RxUtils.dispose(disposable);
        }

        // 判断网络
        if (ObjectUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }

        // Each call sends a new random UUID and the current time with fromType. retry(2)
        // resubscribes up to twice after an error, so onLoadFailed is reached after at most three
        // attempts.
        disposable = ApiClient.getInstance().getSubscriptionProduct(
                UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                fromType)
                .retry(2L)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) this::onSubscribe)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onProductsLoaded, this::onLoadFailed);
    }

    private void onSubscribe(Disposable d) throws Exception {
        if (ObjectUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    private void onProductsLoaded(ApiResponse<ArrayList<SubscriptionPlan>> response) throws Exception {
        if (ObjectUtils.isNotNull(view)) {
            // A null response counts as empty; a response whose data is null or empty reaches
            // showProducts, which then does nothing.
            if (ObjectUtils.isNotNull(response)) {
                view.showProducts(response);
            } else {
                view.showEmpty();
            }
            view.hideLoading();
        }

        RxUtils.dispose(disposable);
    }

    private void onLoadFailed(Throwable throwable) throws Exception {
        if (ObjectUtils.isNotNull(view)) {
            view.hideLoading();
            view.showError();
        }

        RxUtils.dispose(disposable);
    }


}
