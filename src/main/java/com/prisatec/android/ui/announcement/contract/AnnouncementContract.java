/*
 * Pairs the announcement screen's view callbacks with the presenter call that loads one page of
 * messages.
 */
package com.prisatec.android.ui.announcement.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.AnnouncementMessage;
import com.prisatec.android.network.model.ApiResponse;

import java.util.ArrayList;

public interface AnnouncementContract extends BaseContract {


    interface AnnouncementView extends BaseView {


        void showContentState();


        /**
         * showMessages receives a first-page load and replaces the rows; appendMessages receives a
         * later page and adds to them.
         */
        void showMessages(ApiResponse<ArrayList<AnnouncementMessage>> result);

        void appendMessages(ApiResponse<ArrayList<AnnouncementMessage>> result);

        void onRefreshComplete();


        void showErrorState();

        void showEmptyState();
    }

    interface AnnouncementPresenter extends BasePresenter<AnnouncementView> {

        /**
         * 获取数据
         */
        void loadMessages(int userId, int page, int pageSize,boolean isRefresh);


    }
}
