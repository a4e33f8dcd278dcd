/*
 * Loads the bonus-task anchor list one page at a time for a nation. Each new load cancels any
 * earlier request, so only the latest page reaches the view. Each request carries a random UUID
 * and the current time. The view then either replaces its list or appends the page. Each outcome
 * that finds a view attached stops the refresh indicator, and the subscription is released
 * afterwards.
 */
package com.prisatec.android.ui.anchor.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.anchor.contract.AnchorPlazaContract;
import com.prisatec.android.ui.anchor.model.AnchorUser;
import com.prisatec.android.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Loads the bonus-task anchor list page by page for a nation.
 */
public class AnchorPlazaPresenterImpl extends BasePresenterImpl<AnchorPlazaContract.AnchorPlazaView>
        implements AnchorPlazaContract.AnchorPlazaPresenter {

    /**
     * The pending request; disposed by the next load and after each result or failure.
     */
    private Disposable disposable;

    @Override
    public void loadAnchors(int page, int pageSize, String nation, boolean isRefresh) {
        // Cancelling here stops an older page from landing after a newer one was asked for.
        RxUtils.dispose(disposable);
        // If the device is offline and a view is attached, the view shows its error state and no
        // request is sent. If no view is attached, the request goes out anyway.
        if (ObjectUtils.isNotNull(view) && !NetworkUtils.isConnected(getContext())) {
            view.finishRefresh();
            view.showErrorState();
            return;
        }
        disposable = ApiClient.getApi()
                .getBonus(page, pageSize, nation, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> onRequestStart())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onResponse(isRefresh, response), this::onFailure);
    }

    /**
     * Called when the request is subscribed, before the response.
     */
    private void onRequestStart() {
        if (ObjectUtils.isNotNull(view)) {
            view.showEmptyState();
        }
    }

    /**
     * The flag works the opposite way from the square presenter: isRefresh true replaces the list
     * with showAnchors, and false appends with appendAnchors. A null response shows the loading
     * state. A detached view gets no calls.
     */
    private void onResponse(boolean isRefresh, ApiResponse<ArrayList<AnchorUser>> response) {
        if (ObjectUtils.isNotNull(view)) {
            if (ObjectUtils.isNotNull(response)) {
                if (isRefresh) {
                    view.showAnchors(response);
                } else {
                    view.appendAnchors(response);
                }
            } else {
                view.showLoadingState();
            }
            view.finishRefresh();
        }
        // Drops the reference to the completed request, so a later dispose does nothing.
        RxUtils.dispose(disposable);
    }

    private void onFailure(Throwable t) {
        // The failure is logged and the view shows its error state; no retry follows.
        t.printStackTrace();
        if (ObjectUtils.isNotNull(view)) {
            view.finishRefresh();
            view.showErrorState();
        }
        RxUtils.dispose(disposable);
    }
}
