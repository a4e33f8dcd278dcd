package com.prisatec.android.ui.home.contract;

import android.content.Context;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.HomeListData;

/**
 * MVP contract between the hot card deck and its presenter.
 */
public interface HotContract extends BaseContract {

    interface HotView extends BaseView {

        Context getViewContext();

        void showLoading();

        /**
         * Called after every answered request, after the page was handed over.
         */
        void onLoadFinished();

        void onLoadFailed();

        /**
         * Called when an answered page holds no cards.
         */
        void onLoadEmpty();

        void onRefreshSuccess(ApiResponse<HomeListData> response);

        void onLoadMoreSuccess(ApiResponse<HomeListData> response);

        void congratsPlusDialog(ApiResponse<String> response);
    }

    interface HotPresenter extends BasePresenter<HotView> {

        /**
         * refresh true makes the page replace the deck, and false appends it.
         */
        void loadHotList(int page, int pageSize, int filter, boolean refresh);

        void like(long userId);

        void unlike(long userId);
    }
}
