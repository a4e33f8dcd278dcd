/*
 * Fetches one page of announcements with RxJava and reports to the view: showContentState when the
 * request starts, then showMessages or appendMessages, showEmptyState for a null reply, or
 * showErrorState on failure or with no network, each paired with onRefreshComplete. Only one
 * request is held in disposable at a time.
 */
package com.prisatec.android.ui.announcement.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.AnnouncementMessage;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.announcement.contract.AnnouncementContract;
import com.prisatec.android.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 公告
 */

public class AnnouncementPresenterImpl extends BasePresenterImpl<AnnouncementContract.AnnouncementView>
        implements AnnouncementContract.AnnouncementPresenter {

    private Disposable disposable;

    /**
     * 获取消息
     */
    @Override
    public void loadMessages(int userId, int page,int pageSize, boolean ignoreResponse) {
        // Cancels any request still running, so a stale page cannot reach the view after a newer
        // one was asked for.
        if (ObjectUtils.isNotNull(disposable)) {
            RxUtils.dispose(disposable);
        }
        if (ObjectUtils.isNotNull(view) && !NetworkUtils.isConnected(getContext())) {//无网
            view.onRefreshComplete();
            view.showErrorState();
            return;
        }
        // The request runs on the IO scheduler and its result is delivered on the main thread; the
        // page size sent is always 20, with a fresh random UUID and the current time on every
        // call.
        this.disposable = ApiClient.getApi().messageList(userId, page, 20, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnSubscribe((Consumer<Disposable>) this::onRequestStart).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> onMessagesReceived(ignoreResponse, data), this::onLoadError);
    }

    private void onRequestStart(Disposable disposable) throws Exception {
        if (ObjectUtils.isNotNull(view)) {
            view.showContentState();
        }
    }

    private void onMessagesReceived(boolean ignoreResponse, ApiResponse<ArrayList<AnnouncementMessage>> data) throws Exception {
        if (ObjectUtils.isNotNull(view)) {
            if (ObjectUtils.isNotNull(data)) {
                // The activity passes its init flag here, so true replaces the list and false
                // appends a page.
                if (ignoreResponse) {
                    view.showMessages(data);
                } else {
                    view.appendMessages(data);
                }
            } else {
                view.showEmptyState();//显示空记录界面
            }
            view.onRefreshComplete();
        }
        RxUtils.dispose(disposable);
    }

    private void onLoadError(Throwable e) throws Exception {
        // onRefreshComplete runs before showErrorState so that the error state is the one left
        // showing.
        e.printStackTrace();
        if (ObjectUtils.isNotNull(view)) {
            view.onRefreshComplete();
            view.showErrorState();
        }
        RxUtils.dispose(disposable);
    }
}
