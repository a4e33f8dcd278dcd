/*
 * Defines the gift panel's MVP pair: the presenter sends gifts one at a time, with a count, in
 * batches with an interval, as custom gifts or to all, and also cancels, refreshes, loads
 * configuration and queries status. The view gets each result wrapped in ApiResponse, plus
 * progress, loading and error signals.
 */
package com.prisatec.android.ui.audio.contract;

import com.cloud.im.http.model.IMGiftList;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.BalanceResponse;
import com.prisatec.android.network.model.GiftResponse;
import com.prisatec.android.network.model.SendGiftResponse;
import com.prisatec.android.network.model.UserInfoResponse;

import java.util.List;

public interface GiftContract extends BaseContract {
    interface GiftView extends BaseView {
        void showGiftResult(ApiResponse<GiftResponse> response);

        void showGiftIds(List<Integer> giftIds);
        void showSendResult(ApiResponse<SendGiftResponse> response);

        void showUserInfo(ApiResponse<UserInfoResponse> response);

        void showBalance(ApiResponse<BalanceResponse> response);

        /**
         * Carries both loading states in one call, unlike the separate showProgress and
         * hideProgress pair below.
         */
        void setLoading(boolean loading);

        void showGiftList(ApiResponse<IMGiftList> giftList);

        void showMessage(ApiResponse<String> response);

        void showCount(ApiResponse<Long> response);

        void showProgress();

        void hideProgress();

        void showError();

    }
    interface GiftPresenter extends BasePresenter<GiftView> {
        void sendGift(long giftId);
        void sendGiftWithCount(long giftId, int count);
        void sendGiftBatch(long giftId, int count, int interval);
        void sendCustomGift(long giftId, String giftName, String giftImg, int count);
        void refreshGiftList();
        void cancelGift(long giftId);
        void sendGiftToAll(long giftId, int count, int interval);
        void loadGiftConfig();

        void queryGiftStatus(long giftId);

    }
}
