/*
 * Requests a page of the users who liked this user. The isRefresh flag picks whether the page
 * replaces the list or is appended to it. A response without data changes no list but still ends
 * in showEmpty. Each call subscribes its own request, and no request is kept for later cancelling.
 */
package com.prisatec.android.ui.message.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.LikeListData;
import com.prisatec.android.ui.message.contract.FollowMeContract;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages of the users who liked this user. showEmpty ends every request, as the screen stops its
 * spinner there.
 */
public class FollowMePresenterImpl extends BasePresenterImpl<FollowMeContract.FollowMeView>
        implements FollowMeContract.FollowMePresenter {

    @Override
    public void loadPageWithFlag(int page, int pageSize, boolean isRefresh) {
        // The isRefresh flag is carried into the callback, so each reply is applied in the mode of
        // its own call.
        ApiClient.getApi().getFollowMe(page, pageSize, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLoaded(response, isRefresh), this::onError);
    }

    private void onLoaded(ApiResponse<LikeListData> response, boolean isRefresh) {
        if (view == null) {
            return;
        }
        // A null data field skips both list methods but still reaches showEmpty below.
        if (response.getData() != null) {
            // A refresh replaces the list; otherwise the page is appended with showMoreFollow.
            if (isRefresh) {
                view.showFollowList(response);
            } else {
                view.showMoreFollow(response);
            }
        }
        view.showEmpty();
    }

    /**
     * Errors are logged even when no view is attached.
     */
    private void onError(Throwable e) {
        e.printStackTrace();
        if (view != null) {
            view.showError();
            // Follows showError, so the spinner stops on failure too.
            view.showEmpty();
        }
    }
}
