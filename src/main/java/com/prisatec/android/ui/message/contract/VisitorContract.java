/*
 * Pairs the visitor view callbacks with a presenter whose single loadVisitors method takes two
 * ints and a loadMore flag; results come back as an ApiResponse wrapping UserListResponse.
 */
package com.prisatec.android.ui.message.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.UserListResponse;

public interface VisitorContract extends BaseContract{

    interface VisitorView extends BaseView{

        void showLoading();

        void showError();

        void showEmpty();

        /**
         * Both list callbacks take one page of visitors.
         */
        void showVisitorList(ApiResponse<UserListResponse> data);

        void showMoreVisitors(ApiResponse<UserListResponse> data);
    }

    interface VisitorPresenter extends BasePresenter<VisitorView>{
        void loadVisitors(int unreadBL, int countBL, boolean loadMore);
    }
}
