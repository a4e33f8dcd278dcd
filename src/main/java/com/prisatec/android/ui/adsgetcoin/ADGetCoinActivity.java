/*
 * Shows the diamond balance from cached user info, starts a rewarded video when the video row is
 * tapped, and lists the coin bill through BillPresenterImpl. initView and pull-to-refresh both ask
 * the presenter for page 1 of PAGE_SIZE items, and the presenter answers through showBills,
 * showMoreBills, showEmpty, showError and hideLoading. The multi-state view is set to 0 when there
 * are bills, 2 when there are none and 1 on error.
 */
package com.prisatec.android.ui.adsgetcoin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisatec.android.R;
import com.prisatec.android.ads.AdManager2;
import com.prisatec.android.base.BaseActivity2;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.binding.MultiStateRefreshBinding;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.adsgetcoin.bill.adapter.BillAdapter;
import com.prisatec.android.ui.adsgetcoin.bill.model.CoinBill;
import com.prisatec.android.ui.adsgetcoin.contract.BillContract;
import com.prisatec.android.ui.adsgetcoin.presenter.BillPresenterImpl;

import java.util.ArrayList;

/**
 * Earn coins: the diamond balance, a rewarded video that pays coins, and the coin bill (what each
 * video or offer paid), its first page.
 */
public class ADGetCoinActivity extends BaseActivity2<MultiStateRefreshBinding, BillContract.BillPresenter>
        implements BillContract.BillView {

    private static final int PAGE_SIZE = 20;

    private final BillAdapter adapter = new BillAdapter();

    public static void start(Context context) {
        Intent intent = new Intent(context, ADGetCoinActivity.class);
        if (!(context instanceof Activity)) {
            // A non-Activity context, such as the application context, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.get_coin_activity;
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return new BillPresenterImpl();
    }

    @Override
    protected void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
        // The balance is read from AppPrefs once, when the view is set up; nothing else in this
        // class updates it.
        binding.tvBalance.setText(String.valueOf(AppPrefs.getInstance().getUserInfo().getDiamonds()));
        binding.rlVideoItem.setOnClickListener(v -> AdManager2.getInstance(this).showRewardedVideo("UNIT_ID_VIDEO_1"));
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter.a(binding.recycleView);
        binding.refreshLayout.setOnRefreshListener(() -> {
            // A refresh always restarts at page 1 and asks for a fresh first page.
            presenter.loadBills(1, PAGE_SIZE, true);
        });
        presenter.loadBills(1, PAGE_SIZE, true);
    }

    @Override
    public void hideLoading() {
        binding.refreshLayout.setRefreshing(false);
        // Both indicators are cleared whatever the result: the pull-to-refresh spinner and the
        // first-load bar.
        binding.loadingBar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showBills(ApiResponse<ArrayList<CoinBill>> response) {
        adapter.a((java.util.List) response.getData());
        // Null or empty data selects state 2; any data at all selects state 0, e.g. a page of 20
        // bills shows the list.
        binding.multiStateView.setViewState(response.getData() == null || response.getData().isEmpty() ? 2 : 0);
    }

    @Override
    public void showMoreBills(ApiResponse<ArrayList<CoinBill>> response) {
        if (response.getData() != null) {
            // Null data is ignored so the current rows stay; otherwise the new bills are appended
            // to the adapter.
            adapter.a((java.util.Collection) response.getData());
        }
    }

    @Override
    public void showEmpty() {
        binding.multiStateView.setViewState(2);
    }

    @Override
    public void showError() {
        binding.multiStateView.setViewState(1);
    }
}
