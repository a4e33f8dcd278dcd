/*
 * Fetches the gift tab list from the API service off the main thread and passes it to the attached
 * view, following the same lifecycle as the rank request: dispose any pending request, end with an
 * error when offline, show loading on subscribe and hide it on completion. Only refresh calls hand
 * data to the view.
 */
package com.prisatec.android.ui.giftfeed.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.ui.giftfeed.contract.GiftTabContract;
import com.prisatec.android.util.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.UUID;

public class GiftTabPresenter extends BasePresenterImpl<GiftTabContract.View> implements GiftTabContract.Presenter {
    private io.reactivex.disposables.Disposable disposable;

    @Override
    public void loadGiftTabs(String countryId, String type, int number, boolean isRefresh) {
        // Disposing the previous request keeps a stale tab list from arriving after a newer one.
        if (ObjectUtils.isNotNull(this.disposable) == true) {
            RxUtils.dispose(this.disposable);
        }
        if (ObjectUtils.isNotNull(view) == true && NetworkUtils.isConnected(getContext()) == false) {
            view.hideLoading();
            view.showError();
            return;
        }
        // Only countryId and type go to the service call, together with a new random UUID and the
        // current time.
        this.disposable = ApiClient.getService().giftTabList(countryId, type, UUID.randomUUID().toString(), System.currentTimeMillis())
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
                            // With isRefresh false a non-null response is not passed on;
                            // hideLoading still runs, so the view only leaves its loading state.
                            if (isRefresh) {
                                view.onTabsLoaded(response);
                            }
                        } else {
                            // A null response shows the empty state whatever isRefresh is.
                            view.showEmpty();
                        }
                        view.hideLoading();
                    }

                    RxUtils.dispose(disposable);
                }, (throwable) -> {
                    // Any error from the request hides loading and shows the error state, then
                    // disposes the subscription.
                    if (ObjectUtils.isNotNull(view) == true) {
                        view.hideLoading();
                        view.showError();
                    }
                    RxUtils.dispose(disposable);
                });
    }
}
