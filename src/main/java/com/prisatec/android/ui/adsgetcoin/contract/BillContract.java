/*
 * Pairs the bill presenter with its view. A page load answers through showBills, showMoreBills,
 * showEmpty or showError, and then hideLoading.
 */
package com.prisatec.android.ui.adsgetcoin.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.adsgetcoin.bill.model.CoinBill;

import java.util.ArrayList;

public interface BillContract extends BaseContract {
    interface BillPresenter extends BasePresenter<BillView> {

        /**
         * In BillPresenterImpl, isFresh true routes the page to showBills and false routes it to
         * showMoreBills.
         */
        void loadBills(int pageIndex, int pageSize, boolean isFresh);
    }

    interface BillView extends BaseView {

        void hideLoading();

        void showBills(ApiResponse<ArrayList<CoinBill>> response);

        void showMoreBills(ApiResponse<ArrayList<CoinBill>> response);

        void showEmpty();

        void showError();

    }
}
