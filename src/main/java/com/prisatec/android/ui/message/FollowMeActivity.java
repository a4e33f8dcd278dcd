/*
 * Shows a paged, pull-to-refresh list of users in a ChatUserAdapter. loadData picks the page
 * number and asks the presenter for 20 items, and the presenter answers through showFollowList,
 * showMoreFollow, showError or showEmpty. The page field is shared state: loadData moves it
 * forward, and showError steps it back after a failed load.
 */
package com.prisatec.android.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity2;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.binding.RefreshListBinding4;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.LikeListData;
import com.prisatec.android.ui.message.adapter.ChatUserAdapter;
import com.prisatec.android.ui.message.contract.FollowMeContract;
import com.prisatec.android.ui.message.presenter.FollowMePresenterImpl;
import com.prisatec.android.widget.CustomLinearLayoutManager;
import com.prisatec.android.widget.DefaultEmptyView;

import java.util.ArrayList;
import java.util.Collection;

public class FollowMeActivity extends BaseActivity2<RefreshListBinding4, FollowMeContract.FollowMePresenter> implements FollowMeContract.FollowMeView {

    public static void start(Context context) {
        Intent intent = new Intent(context, FollowMeActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, and throws without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    private ChatUserAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_me;
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    protected FollowMeContract.FollowMePresenter newPresenter() {
        return new FollowMePresenterImpl();
    }


    @Override
    protected void releaseResources() {
        super.releaseResources();
    }

    @Override
    protected void initViews() {

        initStatusBar();
        binding.backImage.setOnClickListener(this::onBackClick);
        // This runs before setupList. With isRefresh true, the adapter check is short-circuited,
        // so the still-null adapter is never touched.
        loadData(true);
        setupList();
    }

    private void onBackClick(View v) {
        finish();

    }

    private void setupList() {
        adapter = new ChatUserAdapter();
        adapter.b(true);
        adapter.a(new DefaultEmptyView());
        binding.recycleView.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext()));
        binding.recycleView.setAdapter(adapter);
        adapter.a(this::loadMore, binding.recycleView);
        binding.refreshLayout.setOnRefreshListener(this::refresh);

    }

    private void loadMore() {
        loadData(false);
    }

    private void refresh() {
        loadData(true);
    }

    /**
     * Last page requested, counted from 1.
     */
    private int page = 1;

    private void loadData(boolean isRefresh) {
        // A refresh or an empty list restarts at page 1. Otherwise, after page 2 the next load
        // asks for page 3.
        if (isRefresh || adapter.h().size() == 0) {
            page = 1;
        } else {
            page++;
        }
        presenter.loadPageWithFlag(page, 20, isRefresh);

    }


    @Override
    public void showLoading() {
    }

    @Override
    public void showError() {
        // Undoes the increment so the next load more retries the failed page: a failure on page 3
        // leaves page at 2. Page 1 is never reduced.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showEmpty() {
        binding.refreshLayout.setRefreshing(false);
        // Guards against a callback arriving before setupList has created the adapter.
        if (adapter != null) {
            adapter.g();
        }

    }

    @Override
    public void showFollowList(ApiResponse<LikeListData> response) {
        adapter.a(response.getData().getList());
    }

    @Override
    public void showMoreFollow(ApiResponse<LikeListData> response) {
        ArrayList<LikeListData.LikeItem> likeMeList = response.getData().getList();
        // A null or empty page calls adapter.f instead of appending.
        if (likeMeList != null && likeMeList.size() > 0) {
            adapter.a((Collection) likeMeList);
        } else {
            adapter.f();
        }
    }

    @Override
    public Context getHostContext() {
        return context;
    }
}
