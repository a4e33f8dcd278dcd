/*
 * Runs the two network calls behind the limited-time screen: loading a list page and creating an
 * order. Each call first hands any earlier request of the same kind to RxUtils.dispose. When a
 * view is attached and the device is offline, it reports an error without sending anything.
 * Otherwise it subscribes on the io scheduler, shows loading on subscribe, and delivers the result
 * or the error to the view on the main thread. Every request carries a fresh random UUID and the
 * current time before its own arguments.
 */
package com.prisatec.android.ui.limited.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.limited.contract.LimitedContract;
import com.prisatec.android.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.UUID;

public class LimitedGemsPresenter  extends BasePresenterImpl<LimitedContract.LimitedView> implements LimitedContract.LimitedPresenter {

    private Disposable request;

    private Disposable orderRequest;

    @Override
    public void loadTimeLimit(int lastId) {
        if (ObjectUtils.isNotNull(request)) {
            RxUtils.dispose(request);
        }
        // The offline short-cut only applies while a view is attached; with no view the request is
        // still sent, and each handler's null check keeps output from a missing view.
        if (ObjectUtils.isNotNull(mView) && !NetworkUtils.isConnected(getContext())) {
            mView.hideLoading();
            mView.showError();
            return;
        }
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that calls
        // loadTimeLimit, while results are moved to the main thread by observeOn.
        request = ApiClient.getApi().geTimeLimitList(UUID.randomUUID().toString(), System.currentTimeMillis(), lastId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) this::onTimeLimitSubscribe)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTimeLimitResult, this::onTimeLimitError);
    }

    @Override
    public void createOrder(String geventId, int pid, String giftId, int usePrivilege) {
        if (ObjectUtils.isNotNull(orderRequest)) {
            RxUtils.dispose(orderRequest);
        }
        if (ObjectUtils.isNotNull(mView) && !NetworkUtils.isConnected(getContext())) {
            mView.hideLoading();
            mView.showError();
            return;
        }
        // The order call takes geventId, pid, giftId and usePrivilege unchanged, after the same
        // request id and timestamp the list call uses.
        orderRequest = ApiClient.getApi().pCreateOrder(UUID.randomUUID().toString(), System.currentTimeMillis(),
                geventId, pid, giftId, usePrivilege)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) this::onOrderSubscribe)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onOrderResult, this::onOrderError);
    }

    /**
     * Errors of any kind end the same way: loading hidden, error shown, stored request disposed.
     */
    private void onOrderError(Throwable throwable) throws Exception {
        if (ObjectUtils.isNotNull(mView)) {
            mView.hideLoading();
            mView.showError();
        }
        RxUtils.dispose(orderRequest);
    }

    private void onOrderSubscribe(Disposable disposable) throws Exception {
        if (ObjectUtils.isNotNull(mView)) {
            mView.showLoading();
        }
    }

    /**
     * A null response shows the empty state instead of a result, and hideLoading runs either way;
     * disposing afterwards lets the next createOrder start from a finished request.
     */
    private void onOrderResult(ApiResponse response) throws Exception {
        if (ObjectUtils.isNotNull(mView)) {
            if (ObjectUtils.isNotNull(response)) {
                mView.showOrderResult(response);
            } else {
                mView.showEmpty();
            }
            mView.hideLoading();
        }
        RxUtils.dispose(orderRequest);
    }

    private void onTimeLimitError(Throwable throwable) throws Exception {
        if (ObjectUtils.isNotNull(mView)) {
            mView.hideLoading();
            mView.showError();
        }
        RxUtils.dispose(request);
    }

    private void onTimeLimitSubscribe(Disposable disposable) throws Exception {
        if (ObjectUtils.isNotNull(mView)) {
            mView.showLoading();
        }
    }

    /**
     * Mirrors onOrderResult for the list: null gives the empty state, anything else is passed
     * whole to showTimeLimitList.
     */
    private void onTimeLimitResult(ApiResponse response) throws Exception {
        if (ObjectUtils.isNotNull(mView)) {
            if (ObjectUtils.isNotNull(response)) {
                mView.showTimeLimitList(response);
            } else {
                mView.showEmpty();
            }
            mView.hideLoading();
        }
        RxUtils.dispose(request);
    }
}
