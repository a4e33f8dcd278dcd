/*
 * Pairs the requests and callbacks of the reward-task screen: SignInView carries loadData and
 * claimReward and is what TaskPresenter implements, while SignInPresenter carries the result
 * callbacks that DailyRewardsFragment implements.
 */
package com.prisatec.android.ui.signin.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.ClaimResult;
import com.prisatec.android.network.model.RewardTaskData;

public interface SignInContract extends BaseContract {
  interface SignInView extends BaseContract.BasePresenter<SignInPresenter> {
    void loadData();

    /**
     * Takes a task id; DailyRewardsFragment passes the tapped task's getId().
     */
    void claimReward(int i);
  }

  interface SignInPresenter extends BaseContract.BaseView {
    void showEmptyState();

    void showErrorState();

    void onDataRefreshed();

    void onRewardsLoaded(ApiResponse<RewardTaskData> response);

    void onClaimSuccess(ApiResponse<ClaimResult> data);
  }
}
