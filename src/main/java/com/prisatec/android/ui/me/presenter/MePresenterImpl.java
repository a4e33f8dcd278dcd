/*
 * Fetches the signed-in user's profile and routes the outcome to the attached view. A response
 * without data goes to onEmptyResult. A response with data goes to onUserInfoLoaded and then
 * refreshMessageStatus. A failed request goes to onServiceError. Only the newest load can report
 * back, because each call disposes the previous one.
 */
package com.prisatec.android.ui.me.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.me.bean.UserInfo;
import com.prisatec.android.ui.me.contract.MeContract;
import com.prisatec.android.util.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the signed-in user's own profile for the Me tab.
 */
public class MePresenterImpl extends BasePresenterImpl<MeContract.MeView>
        implements MeContract.MePresenter {

    private Disposable userInfoDisposable;

    @Override
    public void loadUserInfo() {
        // Drops any earlier request, so a late answer from a previous load cannot overwrite a
        // newer one.
        RxUtils.dispose(userInfoDisposable);
        userInfoDisposable = ApiClient.getApi().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfo, this::onUserInfoError);
    }

    private void onUserInfo(ApiResponse<UserInfo> response) {
        // The view may have detached while the request ran; the response is then ignored.
        if (view == null) {
            return;
        }
        if (response.getData() == null) {
            // The raw cast lets the typed response pass as the ApiResponse<Object> that
            // onEmptyResult takes.
            view.onEmptyResult((ApiResponse) response);
            return;
        }
        view.onUserInfoLoaded(response);
        // Runs only after onUserInfoLoaded, never on the empty or error paths.
        view.refreshMessageStatus();
    }

    /**
     * Errors are logged even when no view is attached to be told.
     */
    private void onUserInfoError(Throwable e) {
        e.printStackTrace();
        if (view != null) {
            view.onServiceError();
        }
    }

    /**
     * Nothing in the app defines an auth notice for the Me tab, so there is nothing to check.
     */
    @Override
    public void checkAuthDialog() {
    }
}
