/*
 * MVP contract for a paged gift ranking. The presenter's loadGiftRank takes the filters plus a
 * refresh flag. The view receives loading, error and empty states, and the answered list either as
 * a refresh or as more rows.
 */
package com.prisatec.android.ui.giftfeed.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.GiftRankItem;

import java.util.ArrayList;

public interface GiftRankContract extends BaseContract {

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showError();

        void showEmpty();

        void onRefreshData(ApiResponse<ArrayList<GiftRankItem>> response);

        void onLoadMoreData(ApiResponse<ArrayList<GiftRankItem>> response);
    }

    interface Presenter extends BasePresenter<View> {
        void loadGiftRank(String giftId, String countryId, String sex, int age, int number, String type, long coin, boolean isRefresh);
    }
}
