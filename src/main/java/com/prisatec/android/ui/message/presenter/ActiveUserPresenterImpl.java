/*
 * Requests the online host list and hands every result to the attached view. A success goes to
 * showActiveUserList, a failure to showError. Both paths then end with showMoreActiveUsers. A new
 * loadPage cancels any request still in flight.
 */
package com.prisatec.android.ui.message.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ActiveUser;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.message.contract.ActiveUserContract;
import com.prisatec.android.util.RxUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the online hosts shown in the conversation tab's active-user grid.
 */
public class ActiveUserPresenterImpl extends BasePresenterImpl<ActiveUserContract.ActiveUserView>
        implements ActiveUserContract.ActiveUserPresenter {

    private Disposable disposable;

    @Override
    public void loadPage() {
        // Only the latest request may reach the view; an earlier one is cancelled.
        RxUtils.dispose(disposable);
        disposable = ApiClient.getApi().getIMAnchorList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, this::onError);
    }

    private void onLoaded(ApiResponse<ArrayList<ActiveUser>> response) {
        if (view != null) {
            // The whole response is passed on, even when its data is null; the view must handle
            // that.
            view.showActiveUserList(response);
            // Called on success and on error alike, so it works as the end-of-load signal.
            view.showMoreActiveUsers();
        }
    }

    private void onError(Throwable e) {
        // Logged even when no view is attached.
        e.printStackTrace();
        if (view != null) {
            view.showError();
            view.showMoreActiveUsers();
        }
    }
}
