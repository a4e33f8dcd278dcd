/*
 * Loads pages of hot-deck cards for the view and sends like and unlike calls. loadHotList keeps
 * one list request alive, disposing the last one before it starts, and on a refresh it also shows
 * loading. Results go to the refresh or load-more callback, then onLoadFinished, and an empty list
 * also reports onLoadEmpty. Likes and unlikes ignore their answers and only print errors.
 */
package com.prisatec.android.ui.home.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.HomeListData;
import com.prisatec.android.ui.home.contract.HotContract;
import com.prisatec.android.util.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页热门卡片: pages of cards from the hot list, likes and unlikes.
 */
public class HotPresenterImpl extends BasePresenterImpl<HotContract.HotView>
        implements HotContract.HotPresenter {

    /**
     * Only the list request is held here, so a new page request cancels an older one that has not
     * yet answered.
     */
    private Disposable listDisposable;

    @Override
    public void loadHotList(int page, int pageSize, int filter, boolean refresh) {
        RxUtils.dispose(listDisposable);
        if (view != null && refresh) {
            view.showLoading();
        }
        listDisposable = ApiClient.getApi().getHotList(page, pageSize, filter, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onHotList(response, refresh), this::onHotListError);
    }

    private void onHotList(ApiResponse<HomeListData> response, boolean refresh) {
        // The view may have been detached while the request ran; in that case the answer is
        // dropped.
        if (view == null) {
            return;
        }
        // Any code other than 200, or a missing data object, counts as a failure, and no success
        // or finished callback follows.
        if (response.getCode() != 200 || response.getData() == null) {
            view.onLoadFailed();
            return;
        }
        if (refresh) {
            view.onRefreshSuccess(response);
        } else {
            view.onLoadMoreSuccess(response);
        }
        view.onLoadFinished();
        // Checked after onLoadFinished, so an empty page triggers both callbacks, in that order.
        if (response.getData().getList() == null || response.getData().getList().isEmpty()) {
            view.onLoadEmpty();
        }
    }

    private void onHotListError(Throwable e) {
        e.printStackTrace();
        if (view != null) {
            view.onLoadFailed();
        }
    }

    @Override
    public void like(long userId) {
        // 1000 is the hot deck's source, as in its other reports.
        ApiClient.getApi().createConcerns(userId, UUID.randomUUID().toString(), System.currentTimeMillis(), 1000)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> { }, Throwable::printStackTrace);
    }

    @Override
    public void unlike(long userId) {
        ApiClient.getApi().removeConcerns(userId, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> { }, Throwable::printStackTrace);
    }
}
