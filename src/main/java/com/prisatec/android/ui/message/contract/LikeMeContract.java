/*
 * Pairs the like-me view with a presenter that offers two loads: loadPage with two int arguments,
 * and loadPageWithFlag with two ints plus a loadMore flag. The view receives LikeUser lists
 * through showLikeMeList and showMoreLikeMe, and LikeListData through showLikeUser.
 */
package com.prisatec.android.ui.message.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.LikeListData;
import com.prisatec.android.network.model.LikeUser;

import java.util.ArrayList;

public interface LikeMeContract extends BaseContract{

    interface LikeMeView extends BaseView{

        void showLoading();

        void showError();

        void showEmpty();

        void showLikeMeList(ApiResponse<ArrayList<LikeUser>> data);

        void showMoreLikeMe(ApiResponse<ArrayList<LikeUser>> data);

        void showLikeUser(ApiResponse<LikeListData> data);
    }

    interface LikeMePresenter extends BasePresenter<LikeMeView>{
        void loadPage(int unreadBL, int countBL);
        void loadPageWithFlag(int likeFlag, int visitFlag, boolean loadMore);
    }
}
