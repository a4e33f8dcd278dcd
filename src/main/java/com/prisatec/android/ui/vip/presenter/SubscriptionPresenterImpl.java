/*
 * Sends three kinds of requests through one helper, run. Each request signals loading through
 * onLoadStart and runs on an io thread. On the main thread it either hands the response to the
 * matching view callback or calls onNoop, and then ends the loading. Responses reach the view
 * whatever their code. All subscriptions share one CompositeDisposable that detachView clears.
 */
package com.prisatec.android.ui.vip.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.GemListResponse;
import com.prisatec.android.network.model.ServiceResponse;
import com.prisatec.android.ui.vip.contract.SubscriptionContract;

import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the VIP payment channels (payment config, pay type 2), buys VIP with gems on the server
 * (code 1003: not enough gems) and creates web orders whose page the view opens.
 */
public class SubscriptionPresenterImpl extends BasePresenterImpl<SubscriptionContract.SubscriptionView>
        implements SubscriptionContract.SubscriptionPresenter {

    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    public void loadProducts(int payType) {
        run(ApiClient.getInstance().paymentConfig(nonce(), System.currentTimeMillis(), payType),
                response -> view.onProductsLoaded(response));
    }

    @Override
    public void payGems(int planId) {
        run(ApiClient.getInstance().exchangeVIP(nonce(), System.currentTimeMillis(), planId),
                response -> view.onExchangeResult(response));
    }

    @Override
    public void purchase(String platformProductId, int planId, String source, int keepVip) {
        run(ApiClient.getInstance().pCreateOrder(nonce(), System.currentTimeMillis(), platformProductId, planId, source, keepVip),
                response -> view.onAgreementLoaded(response));
    }

    /**
     * T ties the request's response type to its consumer, so each public method pairs a request
     * with the right view callback.
     */
    private <T> void run(Observable<ApiResponse<T>> request, Consumer<ApiResponse<T>> onResult) {
        if (view != null) {
            view.onLoadStart();
        }
        requests.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // If onResult throws, RxJava routes the exception to the error consumer, so
                    // onNoop and finishLoading still run.
                    if (view != null) {
                        onResult.accept(response);
                        finishLoading();
                    }
                }, e -> {
                    if (view != null) {
                        view.onNoop();
                        finishLoading();
                    }
                }));
    }

    /**
     * Needs a view; both callers check for null first.
     */
    private void finishLoading() {
        view.dismissLoading();
        view.onLoadEnd();
    }

    /**
     * A fresh random UUID for each request.
     */
    private static String nonce() {
        return UUID.randomUUID().toString();
    }

    @Override
    public void detachView() {
        // clear keeps the composite usable for a later attach.
        requests.clear();
        super.detachView();
    }
}
