/*
 * Pairs the lucky panel presenter with its view. loadPanelInfo answers through showPanelInfo and
 * claimReward through showRewardResult, and both calls share showEmpty, showError and hideLoading.
 */
package com.prisatec.android.ui.adsgetcoin.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.LuckyPanelInfo;
import com.prisatec.android.network.model.LuckyRewardResult;

public interface LuckyPanelContract extends BaseContract {
    interface LuckyPanelPresenter extends BasePresenter<LuckyPanelView> {

        void loadPanelInfo();

        /**
         * The implementation delays a successful claim result by three seconds.
         */
        void claimReward();
    }

    interface LuckyPanelView extends BaseView {

        void hideLoading();

        void showPanelInfo(ApiResponse<LuckyPanelInfo> response);

        void showRewardResult(ApiResponse<LuckyRewardResult> response);

        void showEmpty();

        void showError();

    }
}
