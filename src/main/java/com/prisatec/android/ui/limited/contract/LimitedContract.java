/*
 * Declares the presenter and view pair for the time-limited product screen: the presenter loads a
 * list page and creates orders, and the view is told about loading, empty, error and each result.
 */
package com.prisatec.android.ui.limited.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.GemsListData;
import com.prisatec.android.network.model.ServiceResponse;

public interface LimitedContract extends BaseContract {

    interface LimitedPresenter extends BasePresenter<LimitedView> {

        void createOrder(String geventId, int pid, String giftId, int usePrivilege);

        /**
         * The presenter implementation names this argument lastId and passes it straight to the
         * list request.
         */
        void loadTimeLimit(int type);

    }

    interface LimitedView  extends BaseView {

        void hideLoading();

        void showLoading();

        void showEmpty();

        void showError();

        void showOrderResult(ApiResponse<ServiceResponse> response);

        void showTimeLimitList(ApiResponse<GemsListData> response);

    }
}
