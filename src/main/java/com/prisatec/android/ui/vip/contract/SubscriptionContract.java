/*
 * Shared by SubscriptionPresenterImpl and its view. loadProducts answers through onProductsLoaded,
 * payGems through onExchangeResult and purchase through onAgreementLoaded. Each answer follows
 * onLoadStart and is followed by dismissLoading and onLoadEnd; onNoop takes the answer's place
 * when a request fails.
 */
package com.prisatec.android.ui.vip.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.GemListResponse;
import com.prisatec.android.network.model.ServiceResponse;

/**
 * The VIP dialog: its payment channels, VIP bought with gems, and web (PayPal) orders.
 */
public interface SubscriptionContract extends BaseContract {

    interface SubscriptionPresenter extends BasePresenter<SubscriptionView> {

        void loadProducts(int payType);

        void payGems(int planId);

        /**
         * All four arguments go unchanged into the order request, along with a nonce and the
         * current time.
         */
        void purchase(String platformProductId, int planId, String source, int keepVip);
    }

    interface SubscriptionView extends BaseView {

        void dismissLoading();

        void onAgreementLoaded(ApiResponse<ServiceResponse> response);

        void onProductsLoaded(ApiResponse<GemListResponse> response);

        void onExchangeResult(ApiResponse<String> response);

        void onNoop();

        void onLoadStart();

        void onLoadEnd();
    }
}
