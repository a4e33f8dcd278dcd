/*
 * Loads one page of the account bill through ApiClient on the io scheduler and reports to the view
 * on the main thread. Each call first disposes any earlier request held in disposable, so only the
 * newest page load can reach the view. The callbacks dispose it again once they finish.
 */
package com.prisatec.android.ui.adsgetcoin.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.ui.adsgetcoin.contract.BillContract;
import com.prisatec.android.util.RxUtils;

import java.util.UUID;

public class BillPresenterImpl extends BasePresenterImpl<BillContract.BillView> implements BillContract.BillPresenter {

    public BillPresenterImpl() {
    }

    io.reactivex.disposables.Disposable disposable;

    @Override
    public void loadBills(int pageIndex, int pageSize, final boolean isFresh) {
        if (ObjectUtils.isNotNull(disposable)) {
            RxUtils.dispose(disposable);
        }
        // The network check runs only while a view is attached. With no view the request is still
        // sent, and its callbacks skip every view call.
        if (ObjectUtils.isNotNull(view)) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                view.hideLoading();
                view.showError();

                return;
            }
        }
        // A fresh random UUID and the current time in milliseconds go with every request.
        disposable = ApiClient.getInstance().getAccountBill(pageIndex, pageSize, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (ObjectUtils.isNotNull(view)) {
                                // A null response counts as empty. Otherwise isFresh picks between
                                // replacing the list and appending to it.
                                if (ObjectUtils.isNotNull(response)) {
                                    if (isFresh) {
                                        view.showBills(response);
                                    } else {
                                        view.showMoreBills(response);
                                    }
                                } else {
                                    view.showEmpty();
                                }
                                view.hideLoading();
                            }
                            RxUtils.dispose(disposable);
                        },
                        throwable -> {
                            if (ObjectUtils.isNotNull(view)) {
                                view.hideLoading();
                                view.showError();
                            }
                            RxUtils.dispose(disposable);
                        });

    }
}
