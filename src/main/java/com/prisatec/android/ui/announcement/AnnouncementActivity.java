/*
 * Shows announcements as a paged list and opens the one the user taps in a web view. Opening the
 * screen and pull-to-refresh ask the presenter for page 1, and reaching the end of the list asks
 * for the next page. The presenter answers through showMessages for a first-page load or
 * appendMessages for a later page, and through the state methods that switch binding.stateLayout.
 * requestedPage is set before each request and is copied into pageNumber only once a response
 * arrives, and by appendMessages only when that response has items, so a failed or empty load-more
 * asks for the same page again next time.
 */
package com.prisatec.android.ui.announcement;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity2;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.binding.AnnouncementBinding;
import com.prisatec.android.network.model.AnnouncementMessage;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.announcement.adapter.AnnouncementAdapter;
import com.prisatec.android.ui.announcement.contract.AnnouncementContract;
import com.prisatec.android.ui.announcement.presenter.AnnouncementPresenterImpl;
import com.prisatec.android.widget.CustomLinearLayoutManager;
import com.prisatec.android.widget.DefaultEmptyView;
import com.prisatec.android.base.common.web.WebViewActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 公告 activity
 */

public class AnnouncementActivity extends BaseActivity2<AnnouncementBinding, AnnouncementContract.AnnouncementPresenter> implements AnnouncementContract.AnnouncementView {

    /**
     * One-based page number of the most recent page that loaded. A refresh or an empty list asks
     * for page 1, and otherwise each load-more asks for the page after it.
     */
    private int pageNumber = 1;
    /**
     * One-based page number of the most recent request.
     */
    private int requestedPage = 1;
    AnnouncementAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AnnouncementActivity.class));
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return buildPresenter();
    }


    @Override
    protected void initView() {
        initStatusBar();
        binding.ivBack.setOnClickListener(this::onBackClick);
        // initRecyclerView must run before loadData, because the presenter's callbacks read the
        // adapter it creates.
        initRecyclerView();
        loadData(true);

    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 初始化recycle
     */
    private void initRecyclerView() {
        adapter = new AnnouncementAdapter();
        adapter.b(false);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        adapter.a(new DefaultEmptyView());
        adapter.a(binding.recyclerView);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Zero change duration and no change animations make rows updated in place redraw without
        // a fade; the cast assumes the RecyclerView still has its default SimpleItemAnimator.
        binding.recyclerView.getItemAnimator().setChangeDuration(0L);
        ((androidx.recyclerview.widget.SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.a(this::onLoadMore, binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.a((b_2.b_3) this::onItemClick);
    }

    /**
     * 加载更多回调
     */
    private void onLoadMore() {
        loadData(false);
    }

    /**
     * 下拉刷新回调
     */
    private void onRefresh() {
        loadData(true);
    }

    /**
     * Looks up the tapped row by position and opens that message's URL in WebViewActivity.
     */
    private void onItemClick(b_2 adapter, View view, int position) {
        List<AnnouncementMessage> messages = adapter.h();
        String url = messages.get(position).getUrl();
        WebViewActivity.start(this, url);
    }

    /**
     * 加载数据
     */
    private void loadData(boolean init) {
        // A refresh, or any load while the adapter holds nothing, restarts at page 1; otherwise
        // the page after the last loaded one is requested. Example: pageNumber is 2 and a
        // load-more fires with rows shown, so requestedPage becomes 3.
        if (init || adapter.h().size() == 0) {
            requestedPage = 1;
        } else {
            requestedPage = pageNumber + 1;
        }
        // The user type from prefs fills the presenter's userId parameter, 20 is the page size,
        // and init decides whether the reply replaces the list or is appended.
        presenter.loadMessages(AppPrefs.getInstance().getUserInfo().getUserType(), requestedPage, 20, init);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.announcement_activity;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    protected AnnouncementContract.AnnouncementPresenter buildPresenter() {
        return new AnnouncementPresenterImpl();
    }

    /**
     * Called as the request subscribes: state 0 is kept while the refresh spinner runs or rows are
     * already shown, and state 3 is picked only when nothing is on screen and no spinner is
     * running.
     */
    @Override
    public void showContentState() {
        boolean showLoadingState = true;
        if (!binding.refreshLayout.isRefreshing()) {
            if (adapter.getItemCount() == 0) {
                showLoadingState = false;
            } else {
                showLoadingState = true;
            }
        } else {
            showLoadingState = true;
        }
        if (showLoadingState) {
            binding.stateLayout.setViewState(0);
        } else {
            binding.stateLayout.setViewState(3);
        }
    }

    /**
     * Stops the spinner, then picks state 0 when rows exist or 2 when the list is empty. The
     * presenter calls it right after showEmptyState, so for an empty list its 2 replaces the 1 set
     * there; on errors it runs before showErrorState, whose state stays.
     */
    @Override
    public void onRefreshComplete() {
        binding.refreshLayout.setRefreshing(false);

        if (this.adapter != null) {
            adapter.g();
            if (adapter.getItemCount() > 0) {
                binding.stateLayout.setViewState(0);
            } else {
                binding.stateLayout.setViewState(2);
            }
        }
    }

    /**
     * Used both when there is no network and when the request fails; for an empty list it shares
     * state 1 with showEmptyState.
     */
    @Override
    public void showErrorState() {
        //如果内容不空，提示原内容
        if (adapter.getItemCount() > 0) {
            binding.stateLayout.setViewState(0);
        } else {
            binding.stateLayout.setViewState(1);
        }
    }

    @Override
    public void showEmptyState() {
        //如果内容不空，提示原内容
        if (adapter.getItemCount() > 0) {
            binding.stateLayout.setViewState(0);
        } else {
            binding.stateLayout.setViewState(1);
        }
    }

    @Override
    public void showMessages(ApiResponse<ArrayList<AnnouncementMessage>> result) {
        // Saves the id of the response's first message to prefs before the rows are handed to the
        // adapter.
        if (result != null && result.getData().size() > 0) {
            AnnouncementMessage message = result.getData().get(0);
            AppPrefs.getInstance().setAnnouncementId(message.getId());
        }
        // A refresh sets pageNumber back to 1 here, because loadData asked for page 1.
        pageNumber = requestedPage;
        adapter.a(result.getData());

    }

    @Override
    public void appendMessages(ApiResponse<ArrayList<AnnouncementMessage>> result) {
        if (adapter != null) {
            // Only a page with items advances pageNumber and reaches the adapter; for a null or
            // empty page the counter stays, so the next load-more asks for that page again, and
            // f() is called on the adapter instead.
            if (result != null && result.getData() != null && result.getData().size() > 0) {
                pageNumber = requestedPage;
                adapter.a((Collection<AnnouncementMessage>) result.getData());
            } else {
                adapter.f();
            }
        }
    }

}
