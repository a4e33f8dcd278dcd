package com.prisatec.android.ui.me.contract;

import android.content.Context;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.me.bean.UserInfo;

/**
 * MVP contract between the Me tab and its presenter.
 */
public interface MeContract extends BaseContract {

    interface MeView extends BaseView {

        Context getHostContext();

        void onUserInfoLoaded(ApiResponse<UserInfo> response);

        /**
         * Called after the user info was shown, so the announcement dot is read again.
         */
        void refreshMessageStatus();

        void onEmptyResult(ApiResponse<Object> response);

        void onServiceError();

        void onFragmentHidden();
    }

    interface MePresenter extends BasePresenter<MeView> {

        void loadUserInfo();

        void checkAuthDialog();
    }
}
