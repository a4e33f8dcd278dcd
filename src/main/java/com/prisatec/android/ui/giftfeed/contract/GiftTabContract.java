/*
 * MVP contract for the gift list screen. loadGiftTabs starts a load with a refresh flag. The view
 * receives loading, error and empty state calls, and the answered list through onTabsLoaded.
 */
package com.prisatec.android.ui.giftfeed.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.GiftTabItem;

import java.util.ArrayList;

public interface GiftTabContract extends BaseContract {

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showError();

        void showEmpty();

        void onTabsLoaded(ApiResponse<ArrayList<GiftTabItem>> response);
    }

    interface Presenter extends BasePresenter<View> {
        void loadGiftTabs(String countryId, String type, int number, boolean isRefresh);
    }
}
