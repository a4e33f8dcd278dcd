/*
 * Backs two parts of the likes tab with two independent requests. loadPage reads the liked-me list
 * and uses it only for the header preview; its failures are just logged. loadPageWithFlag reads
 * the pages of users this user liked. It replaces or appends them by isRefresh and always ends
 * with showLoading, on success or error.
 */
package com.prisatec.android.ui.message.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.LikeListData;
import com.prisatec.android.network.model.LikeUser;
import com.prisatec.android.ui.message.contract.LikeMeContract;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The likes tab: the "liked me" preview for its header and the pages of users this user liked.
 * showLoading ends every list request, as the tab stops its spinner there.
 */
public class LikePresenterImpl extends BasePresenterImpl<LikeMeContract.LikeMeView>
        implements LikeMeContract.LikeMePresenter {

    /**
     * The page arguments go to the liked-me request, and the result feeds only the header.
     */
    @Override
    public void loadPage(int page, int pageSize) {
        ApiClient.getApi().getFollowMe(page, pageSize, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHeaderLoaded, Throwable::printStackTrace);
    }

    /**
     * The header stays as it was when data is null or no view is attached; nothing else is called.
     */
    private void onHeaderLoaded(ApiResponse<LikeListData> response) {
        if (view != null && response.getData() != null) {
            view.showLikeUser(response);
        }
    }

    @Override
    public void loadPageWithFlag(int page, int pageSize, boolean isRefresh) {
        // A different request from loadPage: this one lists the users this user liked.
        ApiClient.getApi().getFollow(page, pageSize, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onListLoaded(response, isRefresh), this::onListError);
    }

    /**
     * Unlike the header, the response goes to the view even when its data is null.
     */
    private void onListLoaded(ApiResponse<ArrayList<LikeUser>> response, boolean isRefresh) {
        if (view == null) {
            return;
        }
        // A refresh replaces the list; otherwise the page is appended.
        if (isRefresh) {
            view.showLikeMeList(response);
        } else {
            view.showMoreLikeMe(response);
        }
        // Called after the list update, so the spinner stops once the page is applied.
        view.showLoading();
    }

    /**
     * A failed list request still ends the load, so the spinner stops.
     */
    private void onListError(Throwable e) {
        e.printStackTrace();
        if (view != null) {
            view.showError();
            view.showLoading();
        }
    }
}
