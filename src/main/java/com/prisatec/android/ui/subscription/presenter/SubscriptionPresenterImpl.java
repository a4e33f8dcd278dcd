package com.prisatec.android.ui.subscription.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.SubscriptionPlan;
import com.prisatec.android.ui.subscription.view.SubscriptionContract;
import com.prisatec.android.util.RxUtils;

import io.b.b.b_2;
import io.b.d.d_2;

import java.util.ArrayList;
import java.util.UUID;

public class SubscriptionPresenterImpl extends BasePresenterImpl<SubscriptionContract.SubscriptionView> implements
        SubscriptionContract.SubscriptionPresenter {

    private b_2 disposable;

    @Override
    public void loadProducts(int fromType) {

        // Any earlier request is disposed so only the latest result reaches the view.
        if (ObjectUtils.isNotNull(disposable)) {
            RxUtils.dispose(disposable);
        }

        // 判断网络
        if (ObjectUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }

        disposable = ApiClient.getInstance().getSubscriptionProduct(
                UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                fromType)
                .a(2L)
                .b(io.b.h.a_2.b())
                .a((d_2<b_2>) this::onSubscribe)
                .a(io.b.a.b.a_2.a())
                .a(this::onProductsLoaded, this::onLoadFailed);
    }

    private void onSubscribe(b_2 d) throws Exception {
        if (ObjectUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    /**
     * A null response shows the empty state. Loading is hidden either way.
     */
    private void onProductsLoaded(ApiResponse<ArrayList<SubscriptionPlan>> response) throws Exception {
        if (ObjectUtils.isNotNull(view)) {
            if (ObjectUtils.isNotNull(response)) {
                view.showProducts(response);
            } else {
                view.showEmpty();
            }
            view.hideLoading();
        }

        RxUtils.dispose(disposable);
    }

    private void onLoadFailed(Throwable throwable) throws Exception {
        if (ObjectUtils.isNotNull(view)) {
            view.hideLoading();
            view.showError();
        }

        RxUtils.dispose(disposable);
    }


}
