/*
 * MVP contract for the profile details screen. The presenter loads a profile and likes or unlikes
 * its user. The view receives the loaded profile, a load failure, an action result or a request
 * failure.
 */
package com.prisatec.android.ui.details.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.UserProfile;

public interface DetailsContract extends BaseContract {

    interface DetailsView extends BaseView {

        void onUserInfoLoaded(ApiResponse<UserProfile> apiResponse);

        void onUserInfoFailed();

        void onRequestFailed();

        void onActionResult(ApiResponse<String> apiResponse);

        void hideLoading();
    }

    interface DetailsPresenter extends BasePresenter<DetailsView> {

        void loadUserInfo(long userId);

        /**
         * fromSource travels as the like's position: 1 star host ranking, 2 gift board, else 0.
         */
        void like(long userId, int fromSource);

        void unlike(long userId);
    }
}
