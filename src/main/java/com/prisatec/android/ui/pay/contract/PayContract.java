package com.prisatec.android.ui.pay.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.GemListResponse;

/**
 * The gem shop's payment channels. The views answer under two sets of names (the shop dialog's and
 * the wallet's); each default passes on to the other name.
 */
public interface PayContract extends BaseContract {

    interface Presenter extends BasePresenter<PayView> {
        void loadGems(int payType);
    }

    interface PayView extends BaseView {

        void onLoadFinished();

        default void onLoadStarted() {
            onPayLoading();
        }

        default void onPayLoading() {
        }

        default void onGemsLoaded(ApiResponse<GemListResponse> response) {
            onTabsLoaded(response);
        }

        default void onTabsLoaded(ApiResponse<GemListResponse> response) {
        }

        default void onEmptyState() {
            onPayHidden();
        }

        default void onPayHidden() {
        }

        default void onLoadFailed() {
            onPayError();
        }

        default void onPayError() {
        }
    }
}
