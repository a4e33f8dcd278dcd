/*
 * Screen built on BaseActivity2 with a view binding and a GiftTabPresenter. initView sets up a
 * four-column grid with a GiftRecordsAdapter and asks the presenter for the first page of the
 * user's gifts. The presenter answers through the View methods, which switch the state layout
 * between numbered states and pass the loaded list to the adapter.
 */
package com.prisatec.android.ui.giftfeed;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity2;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.binding.GiftTabActivityBinding;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.GiftTabItem;
import com.prisatec.android.network.model.UserProfile;
import com.prisatec.android.ui.giftfeed.adapter.GiftRecordsAdapter;
import com.prisatec.android.ui.giftfeed.contract.GiftTabContract;
import com.prisatec.android.ui.giftfeed.presenter.GiftTabPresenter;

import java.util.ArrayList;

/**
 * The gifts a user has received, one cell per gift with its count.
 */
public class GiftTabActivity extends BaseActivity2<GiftTabActivityBinding, GiftTabContract.Presenter> implements GiftTabContract.View {
    private GiftRecordsAdapter adapter;

    public static void start(Context context, UserProfile profile) {
        Intent intent = new Intent(context, GiftTabActivity.class);
        // Only the profile's uid travels, under the key that initView reads back.
        intent.putExtra("userId", profile.getUid());
        context.startActivity(intent);
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return new GiftTabPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gift_tab_activity;
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        adapter = new GiftRecordsAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(adapter);
        // The user id, or 0 when it is missing, goes as a string in the first argument, with type
        // "1", number 0 and refresh true.
        presenter.loadGiftTabs(String.valueOf(getIntent().getLongExtra("userId", 0)), "1", 0, true);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showLoading() {
        binding.stateLayout.setViewState(3);
    }

    @Override
    public void hideLoading() {
        // Picks state 2, the same state showEmpty sets, when the list returned by the adapter's
        // h() is empty, and state 0 otherwise.
        binding.stateLayout.setViewState(adapter.h().isEmpty() ? 2 : 0);
    }

    @Override
    public void showError() {
        binding.stateLayout.setViewState(1);
    }

    @Override
    public void showEmpty() {
        binding.stateLayout.setViewState(2);
    }

    @Override
    public void onTabsLoaded(ApiResponse<ArrayList<GiftTabItem>> response) {
        adapter.a(response.getData());
    }
}
