/*
 * Fetches one page of the anchor square for a type and a nation and hands it to the view, which
 * either replaces its list or appends the page. Each new load cancels the request before it, so
 * only the latest page reaches the view. Every request carries a random UUID and the current time.
 * Each outcome that finds a view attached ends with finishRefresh, and the subscription is
 * released.
 */
package com.prisatec.android.ui.anchor.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.anchor.contract.AnchorSquareContract;
import com.prisatec.android.ui.anchor.model.AnchorUser;
import com.prisatec.android.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Loads the online and active anchor lists (type 3 or 4) page by page for a nation.
 */
public class AnchorPlazaPresenter extends BasePresenterImpl<AnchorSquareContract.AnchorSquareView>
        implements AnchorSquareContract.AnchorSquarePresenter {

    /**
     * The in-flight request, if any; disposed by the next load and after every result or failure.
     */
    private Disposable disposable;

    @Override
    public void loadSquare(int page, int pageSize, int type, String nation, boolean isLoadMore) {
        // A second call made while the first is loading drops the first response.
        RxUtils.dispose(disposable);
        // When offline with a view attached, no request is made and the view goes straight to its
        // error state. With no view attached, the request is still sent.
        if (ObjectUtils.isNotNull(view) && !NetworkUtils.isConnected(getContext())) {
            view.finishRefresh();
            view.showErrorState();
            return;
        }
        disposable = ApiClient.getApi()
                .getSquareN(type, page, pageSize, nation, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> onRequestStart())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onResponse(isLoadMore, response), this::onFailure);
    }

    /**
     * Runs as the request is subscribed, before any response arrives.
     */
    private void onRequestStart() {
        if (ObjectUtils.isNotNull(view)) {
            view.showEmptyState();
        }
    }

    /**
     * isLoadMore true passes the page to appendAnchors; false passes it to showAnchors. A null
     * response shows the loading state instead. All of this is skipped if the view has detached.
     */
    private void onResponse(boolean isLoadMore, ApiResponse<ArrayList<AnchorUser>> response) {
        if (ObjectUtils.isNotNull(view)) {
            if (ObjectUtils.isNotNull(response)) {
                if (isLoadMore) {
                    view.appendAnchors(response);
                } else {
                    view.showAnchors(response);
                }
            } else {
                view.showLoadingState();
            }
            view.finishRefresh();
        }
        // Releases the finished request so the next load's dispose has nothing left to cancel.
        RxUtils.dispose(disposable);
    }

    private void onFailure(Throwable t) {
        // The error is only logged; the page is not retried.
        t.printStackTrace();
        if (ObjectUtils.isNotNull(view)) {
            view.finishRefresh();
            view.showErrorState();
        }
        RxUtils.dispose(disposable);
    }
}
