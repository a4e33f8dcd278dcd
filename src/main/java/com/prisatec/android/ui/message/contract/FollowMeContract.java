/*
 * Pairs the follow-me view callbacks with a presenter whose loadPageWithFlag takes two ints and a
 * loadMore flag; both list callbacks carry an ApiResponse wrapping LikeListData.
 */
package com.prisatec.android.ui.message.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.LikeListData;

public interface FollowMeContract extends BaseContract{

    interface FollowMeView extends BaseView{

        void showLoading();

        void showError();

        void showEmpty();

        void showFollowList(ApiResponse<LikeListData> data);

        void showMoreFollow(ApiResponse<LikeListData> data);
    }

    interface FollowMePresenter extends BasePresenter<FollowMeView>{
        void loadPageWithFlag(int followFlag , int i, boolean loadMore);
    }
}
