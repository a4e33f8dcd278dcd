package com.prisatec.android.ui.limited.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.limited.contract.LimitedContract;
import com.prisatec.android.util.RxUtils;

import io.b.b.b_2;
import io.b.d.d_2;

import java.util.UUID;

public class LimitedGemsPresenter  extends BasePresenterImpl<LimitedContract.LimitedView> implements LimitedContract.LimitedPresenter {

    private b_2 request;

    @Override
    public void loadTimeLimit(int lastId) {
        if (ObjectUtils.isNotNull(request)) {
            RxUtils.dispose(request);
        }
        if (ObjectUtils.isNotNull(mView) && !NetworkUtils.isConnected(getContext())) {
            mView.hideLoading();
            mView.showError();
            return;
        }
        request = ApiClient.getApi().geTimeLimitList(UUID.randomUUID().toString(), System.currentTimeMillis(), lastId)
                .b(io.b.h.a_2.b())
                .a((d_2<b_2>) this::onTimeLimitSubscribe)
                .a(io.b.a.b.a_2.a())
                .a(this::onTimeLimitResult, this::onTimeLimitError);
    }

    @Override
    public void createOrder(String geventId, int pid, String giftId, int usePrivilege) {
        if (ObjectUtils.isNotNull(request)) {
            RxUtils.dispose(request);
        }
        if (ObjectUtils.isNotNull(mView) && !NetworkUtils.isConnected(getContext())) {
            mView.hideLoading();
            mView.showError();
            return;
        }
        request = ApiClient.getApi().pCreateOrder(UUID.randomUUID().toString(), System.currentTimeMillis(),
                geventId, pid, giftId, usePrivilege)
                .b(io.b.h.a_2.b())
                .a((d_2<b_2>) this::onOrderSubscribe)
                .a(io.b.a.b.a_2.a())
                .a(this::onOrderResult, this::onOrderError);
    }

    private void onOrderError(Throwable throwable) throws Exception {
        if (ObjectUtils.isNotNull(mView)) {
            mView.hideLoading();
            mView.showError();
        }
        RxUtils.dispose(request);
    }

    private void onOrderSubscribe(b_2 disposable) throws Exception {
        if (ObjectUtils.isNotNull(mView)) {
            mView.showLoading();
        }
    }

    private void onOrderResult(ApiResponse response) throws Exception {
        if (ObjectUtils.isNotNull(mView)) {
            if (ObjectUtils.isNotNull(response)) {
                mView.showOrderResult(response);
            } else {
                mView.showEmpty();
            }
            mView.hideLoading();
        }
        RxUtils.dispose(request);
    }

    private void onTimeLimitError(Throwable throwable) throws Exception {
        if (ObjectUtils.isNotNull(mView)) {
            mView.hideLoading();
            mView.showError();
        }
        RxUtils.dispose(request);
    }

    private void onTimeLimitSubscribe(b_2 disposable) throws Exception {
        if (ObjectUtils.isNotNull(mView)) {
            mView.showLoading();
        }
    }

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
