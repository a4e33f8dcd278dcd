/*
 * Shared by WalletsPresenterImpl and its view. loadExchangeList answers through
 * onExchangeListLoaded and exchange through onExchangeResult. The response is passed on whatever
 * its code, and there is no callback when the request fails.
 */
package com.prisatec.android.ui.wallets.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.WalletData;

/**
 * Exchanging gems and diamonds: the rates, and one exchange at a rate.
 */
public interface WalletsContract extends BaseContract {

    interface WalletsPresenter extends BasePresenter<WalletsView> {

        void loadExchangeList();

        void exchange(int id);
    }

    interface WalletsView extends BaseView {

        void onExchangeListLoaded(ApiResponse<WalletData> response);

        void onExchangeResult(ApiResponse<String> response);
    }
}
