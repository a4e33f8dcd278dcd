/*
 * Login contract: the presenter takes an openId and a login type, and the view answers with
 * progress, an error, or the login response carrying RegisterData.
 */
package com.prisatec.android.ui.login.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.register.bean.RegisterData;

public interface LoginContract extends BaseContract {

    interface LoginPresenter extends BasePresenter<LoginView> {

        void login(String openid, int type);

    }

    interface LoginView extends BaseView {

        void showProgress();

        void hideProgress();

        void showError();

        /**
         * The view branches on the response code, so the presenter passes the whole response
         * rather than only its data.
         */
        void onLoginResult(ApiResponse<RegisterData> response);

    }

}
