/*
 * Loads one page of square users for the attached view. Each loadSquare call disposes the previous
 * request first, so only the newest page's answer reaches the view; without a network connection
 * it reports finish and error at once. A response goes to onSquareLoaded or onSquareLoadedMore by
 * the isFirst flag, and answers and failures both end with onRequestFinish while a view is
 * attached.
 */
package com.prisatec.android.ui.square.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.square.contract.SquareContract;
import com.prisatec.android.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.UUID;

public class SquarePresenter extends BasePresenterImpl<SquareContract.SquareView> implements SquareContract.SquarePresenterContract {

    private Disposable requestDisposable;

    @Override
    public void loadSquare(int index, int size, int usertype, boolean isFirst) {
        if (ObjectUtils.isNotNull(requestDisposable)) {
            RxUtils.dispose(requestDisposable);
        }

        //判断网络状况
        if (ObjectUtils.isNotNull(view) && !NetworkUtils.isConnected(getContext())) {
            view.onRequestFinish();
            view.onRequestError();
            return;
        }

        // Arguments go in the API's order: user type, page, page size, a random UUID and the
        // current time in milliseconds.
        requestDisposable = ApiClient.getApi()
                .getSquare(usertype, index, size, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    onRequestStart(disposable);
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onResponse(isFirst, response), this::onFailure);
    }

    /**
     * The view's onSquareFinished fires at subscription, before any answer arrives.
     */
    private void onRequestStart(Disposable disposable) throws Exception {
        if (ObjectUtils.isNotNull(view)) {
            view.onSquareFinished();
        }
    }

    private void onResponse(boolean isFirst, ApiResponse response) throws Exception {
        if (ObjectUtils.isNotNull(view)) {
            if (ObjectUtils.isNotNull(response)) {
                if (isFirst) {
                    view.onSquareLoaded(response);
                } else {
                    view.onSquareLoadedMore(response);
                }
            } else {
                // A null response reports onSquareEmpty but still ends with onRequestFinish.
                view.onSquareEmpty();
            }
            view.onRequestFinish();
        }

        RxUtils.dispose(requestDisposable);
    }

    private void onFailure(Throwable t) throws Exception {
        if (ObjectUtils.isNotNull(view)) {
            view.onRequestFinish();
            view.onRequestError();
        }

        RxUtils.dispose(requestDisposable);
    }

}
