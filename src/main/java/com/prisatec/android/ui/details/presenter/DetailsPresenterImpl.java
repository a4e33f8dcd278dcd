/*
 * Each request runs on the IO scheduler and delivers on the main thread, with a fresh random id
 * and the current time for each call. A profile load ends in hideLoading and then either
 * onUserInfoLoaded or onUserInfoFailed. Like and unlike share one path: onActionResult on an
 * answer, onRequestFailed on an error. Every callback is skipped while view is null.
 */
package com.prisatec.android.ui.details.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.UserProfile;
import com.prisatec.android.ui.details.contract.DetailsContract;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a profile and likes or unlikes its user.
 */
public class DetailsPresenterImpl extends BasePresenterImpl<DetailsContract.DetailsView>
        implements DetailsContract.DetailsPresenter {

    @Override
    public void loadUserInfo(long userId) {
        ApiClient.getApi().getDetails(userId, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfo, this::onUserInfoError);
    }

    private void onUserInfo(ApiResponse<UserProfile> response) {
        // The whole response goes to the view, even one the server marks as failed; the view has
        // to judge it.
        if (view != null) {
            view.hideLoading();
            view.onUserInfoLoaded(response);
        }
    }

    private void onUserInfoError(Throwable e) {
        e.printStackTrace();
        if (view != null) {
            view.hideLoading();
            view.onUserInfoFailed();
        }
    }

    @Override
    public void like(long userId, int fromSource) {
        // fromSource is sent unchanged as the last request argument.
        ApiClient.getApi().createConcerns(userId, UUID.randomUUID().toString(), System.currentTimeMillis(), fromSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAction, this::onActionError);
    }

    @Override
    public void unlike(long userId) {
        ApiClient.getApi().removeConcerns(userId, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAction, this::onActionError);
    }

    private void onAction(ApiResponse<String> response) {
        if (view != null) {
            view.onActionResult(response);
        }
    }

    /**
     * Any error from the stream is logged here before the view is told.
     */
    private void onActionError(Throwable e) {
        e.printStackTrace();
        if (view != null) {
            view.onRequestFailed();
        }
    }
}
