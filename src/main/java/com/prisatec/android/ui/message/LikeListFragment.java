/*
 * Shows users who liked the current user in a paged, pull-to-refresh ChatListAdapter list, topped
 * by a header with a horizontal preview of likers. loadData sends page requests to the presenter,
 * which answers through showLikeMeList, showMoreLikeMe, showLikeUser and showError. The page field
 * is shared between loadData and showError. String events posted on EventBus trigger a reload or
 * open the subscription screen.
 */
package com.prisatec.android.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.binding.LikeHeaderBinding;
import com.prisatec.android.binding.RefreshRecyclerBinding2;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.LikeListData;
import com.prisatec.android.network.model.LikeUser;
import com.prisatec.android.ui.message.adapter.ChatListAdapter;
import com.prisatec.android.ui.message.adapter.LikeMeAdapter;
import com.prisatec.android.ui.message.contract.LikeMeContract;
import com.prisatec.android.ui.message.presenter.LikePresenterImpl;
import com.prisatec.android.ui.subscription.SubscriptionActivity;
import com.prisatec.android.util.PaySourceTracker;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.widget.CustomLinearLayoutManager;
import com.prisatec.android.widget.DefaultEmptyView;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;

public class LikeListFragment extends BaseFragment2<RefreshRecyclerBinding2, LikeMeContract.LikeMePresenter> implements LikeMeContract.LikeMeView {

    private ChatListAdapter likeAdapter;
    /**
     * previewAdapter and headerBinding are created on the first non-empty header update and reused
     * afterwards.
     */
    private LikeMeAdapter previewAdapter;
    private LikeHeaderBinding headerBinding;


    @Override
    protected int getLayoutId() {
        return R.layout.im_like_list_fragment;
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    public static LikeListFragment newInstance() {
        // Arguments start as an empty Bundle.
        Bundle bundle = new Bundle();
        LikeListFragment likeListFragment = new LikeListFragment();
        likeListFragment.setArguments(bundle);
        return likeListFragment;
    }


    @Override
    protected void initView(View view) {
        setupList();
    }

    private void setupList() {
        likeAdapter = new ChatListAdapter();
        likeAdapter.b(true);
        likeAdapter.a(new DefaultEmptyView());
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(getAttachedContext()));
        binding.recyclerView.setAdapter(likeAdapter);
        likeAdapter.a(this::loadMore, binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(this::refresh);
        // The first load runs only after the adapter and listeners are in place.
        loadData(true);
    }

    private void loadMore() {
        loadData(false);
    }

    private void refresh() {
        loadData(true);
    }

    @Override
    protected void onVisible() {
        // Each time the fragment becomes visible, the list reloads from page 1.
        super.onVisible();
        loadData(true);
    }

    @Override
    protected void releaseView() {
        super.releaseView();

    }

    private int page = 1;

    public void loadData(boolean isRefresh) {
        // On a refresh or an empty list, page resets to 1 and loadPage(1, 20) is sent ahead of
        // loadPageWithFlag(1, 20, true). Load more sends only loadPageWithFlag with the next page,
        // for example 2 after 1.
        if (isRefresh || likeAdapter.h().size() == 0) {
            page = 1;
            presenter.loadPage(page, 20);
        } else {
            page++;
        }
        presenter.loadPageWithFlag(page, 20, isRefresh);
    }

    protected LikeMeContract.LikeMePresenter newPresenter() {
        return new LikePresenterImpl();
    }

    @Override
    public void showLoading() {
        binding.refreshLayout.setRefreshing(false);
        if (likeAdapter != null) {
            likeAdapter.g();
        }


    }

    @Override
    public void showError() {
        // Steps back after a failed load more so the same page is asked for again; page 1 stays.
        if (page > 1) {
            page -= 1;
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLikeMeList(ApiResponse<ArrayList<LikeUser>> response) {
        likeAdapter.a(response.getData());
        // Scrolls back to the first row after the list is replaced.
        binding.recyclerView.scrollToPosition(0);

    }

    @Override
    public void showMoreLikeMe(ApiResponse<ArrayList<LikeUser>> response) {
        ArrayList<LikeUser> likeMeList = response.getData();
        // A null or empty page calls likeAdapter.f instead of appending.
        if (likeMeList != null && likeMeList.size() > 0) {
            likeAdapter.a((Collection) likeMeList);
        } else {
            likeAdapter.f();
        }
    }

    @Override
    public void showLikeUser(ApiResponse<LikeListData> response) {
        updateHeader(response);
        binding.recyclerView.scrollToPosition(0);

    }

    private void updateHeader(ApiResponse<LikeListData> response) {
        // A null response leaves the header untouched.
        if (null == response) {
            return;
        }
        LikeListData data = response.getData();
        ArrayList<LikeListData.LikeItem> likeList = data.getList();
        // An empty like list hides an existing header rather than removing it. If no header exists
        // yet, nothing is inflated.
        if (likeList == null || likeList.size() <= 0) {
            if (null != headerBinding) {
                headerBinding.likeLayout.setVisibility(View.GONE);
            }
            return;
        }
        if (null == headerBinding) {
            // Inflated once without a parent, so it can be handed to likeAdapter below.
            headerBinding = LikeHeaderBinding.inflate(getLayoutInflater(), null, false);

        }
        headerBinding.likeLayout.setVisibility(View.VISIBLE);
        // Hidden until newCount is checked below.
        headerBinding.newCountText.setVisibility(View.INVISIBLE);

        ArrayList<LikeListData.LikeItem> datas = LikeHeaderBuilder.buildLikeList(likeList, data.getLikeCount());

        // After the first update, only new data goes to previewAdapter.a. The first time also sets
        // a horizontal layout manager, passes likeRecyclerView to previewAdapter.a and passes the
        // header root to likeAdapter.b, so the header root reaches likeAdapter only once.
        if (null != previewAdapter) {
            previewAdapter.a(datas);

        } else {
            previewAdapter = new LikeMeAdapter();
            headerBinding.likeRecyclerView.setLayoutManager(new CustomLinearLayoutManager(getAttachedContext(), RecyclerView.HORIZONTAL, false));
            previewAdapter.a(headerBinding.likeRecyclerView);
            previewAdapter.a(datas);
            likeAdapter.b(headerBinding.getRoot());

        }

        int count = data.getNewCount();
        if (count > 0) {
            headerBinding.newCountText.setVisibility(View.VISIBLE);
            // Caps the label: a newCount of 5 shows 5, while 99 or 150 shows 99+. The result then
            // fills the tv_new_add string.
            String displayText = (data.getNewCount() >= 99) ? "99+" : String.valueOf(data.getNewCount());
            headerBinding.newCountText.setText(ResourceUtils.getString(R.string.tv_new_add, new Object[]{displayText}));
        } else {
            headerBinding.newCountText.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    @Subscribe
    public void onMessageEvent(String eventObject) {
        // Events arriving after the fragment is detached are ignored.
        if (isDetached()) {
            return;
        }
        // REFRESH_LIKE reloads from page 1.
        if (TextUtils.equals("REFRESH_LIKE", eventObject)) {
            loadData(true);
        }
        if (TextUtils.equals("EVENT_SHOW_SUBSCRIPTION_VISITOR", eventObject)) {
            // Each subscription event records its own VIP source before opening
            // SubscriptionActivity at position 3.
            PaySourceTracker.getInstance().setVipSource("vip_im_friend_visitor");
            SubscriptionActivity.launchAtPosition(getAttachedContext(), 3);

        }
        if (TextUtils.equals("EVENT_SHOW_SUBSCRIPTION_LIKE_ME", eventObject)) {
            PaySourceTracker.getInstance().setVipSource("vip_im_friend_like_me");
            SubscriptionActivity.launchAtPosition(getAttachedContext(), 3);
        }
    }

    @Override
    public Context getHostContext() {
        return context;
    }


}
