/*
 * Requests a page of profile visitors. The isFirst flag picks between replacing the list and
 * appending to it. A response without data leaves the list untouched. Every request, whether it
 * succeeds, has no data or fails, ends with showLoading.
 */
package com.prisatec.android.ui.message.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.UserListResponse;
import com.prisatec.android.ui.message.contract.VisitorContract;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages of the users who viewed this user's profile. showLoading ends every request, as the tab
 * stops its spinner there.
 */
public class VisitorPresenterImpl extends BasePresenterImpl<VisitorContract.VisitorView>
        implements VisitorContract.VisitorPresenter {

    @Override
    public void loadVisitors(int page, int pageSize, boolean isFirst) {
        // The request id and time come first here and the page and size last, unlike the like
        // presenters.
        ApiClient.getApi().getSeeYou(UUID.randomUUID().toString(), System.currentTimeMillis(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLoaded(response, isFirst), this::onError);
    }

    private void onLoaded(ApiResponse<UserListResponse> response, boolean isFirst) {
        if (view == null) {
            return;
        }
        // A null data field skips both list methods but still reaches showLoading.
        if (response.getData() != null) {
            // The first page replaces the list; later pages are appended with showMoreVisitors.
            if (isFirst) {
                view.showVisitorList(response);
            } else {
                view.showMoreVisitors(response);
            }
        }
        view.showLoading();
    }

    private void onError(Throwable e) {
        // Logged even when no view is attached.
        e.printStackTrace();
        if (view != null) {
            view.showError();
            // Follows showError, so the spinner also stops after a failure.
            view.showLoading();
        }
    }
}
