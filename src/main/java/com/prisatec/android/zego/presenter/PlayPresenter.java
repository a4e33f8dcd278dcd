/*
 * Fetches the peer's call account for an incoming video call and sends the host's exit-live
 * request, reporting each outcome to the attached view on the main thread. Both calls keep their
 * subscription in the one request field, so starting either disposes whatever request is still
 * running. A result that arrives while mView is null is dropped. The two play callbacks do
 * nothing.
 */
package com.prisatec.android.zego.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.StreamPrepareResult;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.zego.contract.PlayContract;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the call account of an incoming video call, and ends the host's live.
 */
public class PlayPresenter extends BasePresenterImpl<PlayContract.PlayView> implements PlayContract.PlayCallback {
    /**
     * Holds the current request, whether an account load or an exit, so that the next call or
     * RxUtils.dispose can cancel it.
     */
    private Disposable request;

    @Override
    public void onPlayStarted(long uid) {
    }

    @Override
    public void onPlayUpdated(long uid, String streamId) {
    }

    @Override
    public void loadCallInfo(long peerUid, String source) {
        RxUtils.dispose(request);
        // Each request carries a fresh random UUID and the current time, so no two requests share
        // these values.
        request = ApiClient.getService().getAccount(peerUid, 2, UUID.randomUUID().toString(), System.currentTimeMillis(), source)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAccount, this::onError);
    }

    private void onAccount(ApiResponse<StreamPrepareResult> response) {
        if (ObjectUtils.isNotNull(mView)) {
            // A response that arrives but fails ObjectUtils.isValid gets the same onNetworkError
            // as a failed request.
            if (ObjectUtils.isValid(response)) {
                mView.onLoaded(response);
            } else {
                mView.onNetworkError();
            }
        }
    }

    private void onError(Throwable throwable) {
        if (ObjectUtils.isNotNull(mView)) mView.onNetworkError();
    }

    @Override
    public void exitLive(long streamId) {
        RxUtils.dispose(request);
        request = ApiClient.getService().exitLive(UUID.randomUUID().toString(), System.currentTimeMillis(), streamId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onExit(), throwable -> onExit());
    }

    private void onExit() {
        if (ObjectUtils.isNotNull(mView)) mView.onClose();
    }
}
