/*
 * Requests the reward task list and reward claims on an io thread and delivers each result to the
 * attached view on the main thread. Every subscription goes into one CompositeDisposable, which
 * detachView clears before the base detach runs. Each request carries a fresh random UUID and the
 * current time.
 */
package com.prisatec.android.ui.signin.tasks;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.ui.signin.contract.SignInContract;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The daily reward tasks and their claims, on the server (SignInContract names the roles the other
 * way round).
 */
public class TaskPresenter extends BasePresenterImpl<SignInContract.SignInPresenter> implements SignInContract.SignInView {

    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    public void loadData() {
        requests.add(ApiClient.getInstance().taskList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The view may already be gone when the response arrives, and then nothing is
                    // delivered.
                    if (view == null) {
                        return;
                    }
                    if (response.getCode() == 200) {
                        view.onRewardsLoaded(response);
                    }
                    // Runs for every response that finds a view, whatever its code.
                    view.onDataRefreshed();
                }, e -> {
                    if (view != null) {
                        view.onDataRefreshed();
                        view.showErrorState();
                    }
                }));
    }

    @Override
    public void claimReward(int id) {
        requests.add(ApiClient.getInstance().taskClaim(UUID.randomUUID().toString(), System.currentTimeMillis(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view == null) {
                        return;
                    }
                    // A successful claim calls only onClaimSuccess. A failed code or missing data
                    // calls onDataRefreshed, without showErrorState.
                    if (response.getCode() == 200 && response.getData() != null) {
                        view.onClaimSuccess(response);
                    } else {
                        view.onDataRefreshed();
                    }
                }, e -> {
                    if (view != null) {
                        view.onDataRefreshed();
                        view.showErrorState();
                    }
                }));
    }

    @Override
    public void detachView() {
        // clear, unlike dispose, leaves the composite usable, so a later attach can add new
        // requests.
        requests.clear();
        super.detachView();
    }
}
