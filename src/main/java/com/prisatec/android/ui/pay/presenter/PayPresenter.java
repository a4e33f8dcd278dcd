/*
 * Requests the payment config for a pay type and reports the result to the attached view through
 * the PayContract callbacks. A new load disposes the previous request, so only the latest answer
 * reaches the view. Every outcome calls exactly one of onEmptyState, onGemsLoaded or onLoadFailed,
 * then onLoadFinished. If the view is gone by then, nothing is called.
 */
package com.prisatec.android.ui.pay.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.GemListResponse;
import com.prisatec.android.ui.pay.contract.PayContract;
import com.prisatec.android.util.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the payment channels of one pay type (1 gems) from the payment config.
 */
public class PayPresenter extends BasePresenterImpl<PayContract.PayView> implements PayContract.Presenter {

    private Disposable disposable;

    @Override
    public void loadGems(int payType) {
        RxUtils.dispose(disposable);
        if (view != null) {
            view.onLoadStarted();
        }
        disposable = ApiClient.getInstance().paymentConfig(UUID.randomUUID().toString(), System.currentTimeMillis(), payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, this::onError);
    }

    private void onLoaded(ApiResponse<GemListResponse> response) {
        if (view != null) {
            // Null data, a null product list and an empty list all count as empty, so onGemsLoaded
            // only ever sees at least one product.
            if (response.getData() == null || response.getData().getProducts() == null || response.getData().getProducts().isEmpty()) {
                view.onEmptyState();
            } else {
                view.onGemsLoaded(response);
            }
            // Runs after the result callback on both paths, so the view can end its loading state
            // last.
            view.onLoadFinished();
        }
    }

    private void onError(Throwable e) {
        if (view != null) {
            view.onLoadFailed();
            // Same ordering as the success path: the error first, then the finish.
            view.onLoadFinished();
        }
    }

    @Override
    public void detachView() {
        // Disposed before the base detaches the view, so a pending response is dropped rather than
        // delivered.
        RxUtils.dispose(disposable);
        super.detachView();
    }
}
