/*
 * Pairs the presenter and view roles for the subscription screen: the presenter loads plans for a
 * fromType, and the view gets either the plans or an empty, error or loading state.
 */
package com.prisatec.android.ui.subscription.view;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.SubscriptionPlan;

import java.util.ArrayList;

public interface SubscriptionContract extends BaseContract {

    interface SubscriptionPresenter extends BasePresenter<SubscriptionView> {

        void loadProducts(int fromType);
    }

    interface SubscriptionView extends BaseView {

        void showProducts(ApiResponse<ArrayList<SubscriptionPlan>> response);

        void showError();

        void showEmpty();

        void showLoading();

        void hideLoading();
    }
}
