package com.prisatec.android.ui.message.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.Visitor;

public interface VisitorContract extends BaseContract{

    interface VisitorView extends BaseView{

        void showLoading();

        void showError();

        void showEmpty();

        /**
         * Both list callbacks take a single Visitor response, not a list type.
         */
        void showVisitorList(ApiResponse<Visitor> data);

        void showMoreVisitors(ApiResponse<Visitor> data);
    }

    interface VisitorPresenter extends BasePresenter<VisitorView>{
        /**
         * Same int parameter names as LikeMePresenter.loadPage, plus loadMore.
         */
        void loadPageWithFlag(int unreadBL, int countBL, boolean loadMore);
    }
}
