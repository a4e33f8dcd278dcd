/*
 * Loads the exchange rates and performs one exchange by id, each on an io thread with the result
 * delivered on the main thread. Each request carries a fresh UUID and the current time, and
 * responses reach the view whatever their code. Subscriptions go into one CompositeDisposable that
 * is cleared on detach.
 */
package com.prisatec.android.ui.wallets.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.ui.wallets.contract.WalletsContract;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The exchange rates and the exchanges, on the server.
 */
public class WalletsPresenterImpl extends BasePresenterImpl<WalletsContract.WalletsView> implements WalletsContract.WalletsPresenter {

    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    public void loadExchangeList() {
        requests.add(ApiClient.getInstance().reedEmProductList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A failed request calls nothing on the view, and a response that finds no
                    // view is dropped.
                    if (view != null) {
                        view.onExchangeListLoaded(response);
                    }
                }, e -> { }));
    }

    @Override
    public void exchange(int id) {
        requests.add(ApiClient.getInstance().exchange(UUID.randomUUID().toString(), System.currentTimeMillis(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.onExchangeResult(response);
                    }
                }, e -> { }));
    }

    @Override
    public void detachView() {
        // clear leaves the composite usable for a later attach.
        requests.clear();
        super.detachView();
    }
}
