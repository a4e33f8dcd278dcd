/*
 * Adds up the coin balance of every bill for one criterion code by fetching bill pages one after
 * another. Each response is folded into a running total and, while a page comes back full, the
 * next page is requested. The total is written into the balance text only once a page comes back
 * short.
 */
package com.prisatec.android.ui.me.fragment;

import android.os.Bundle;
import android.view.View;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.binding.CoinBalanceBaseBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.me.bean.WalletBill;
import com.prisatec.android.util.RxUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One page of a host's wallet report: the coin balance of the bills of one criterion (its code is
 * the period the bills are asked for).
 */
public class CoinWalletFragment extends BaseFragment2 {

    /**
     * Holds only the latest page request, so onDestroyView can cancel whichever page is still in
     * flight.
     */
    private Disposable billDisposable;
    /**
     * The 1-based page the next request asks for; it advances only after a full page.
     */
    private int billPage;
    /**
     * Running sum over all pages folded so far, kept between the chained requests.
     */
    private long billBalance;

    /**
     * The code travels in the arguments bundle under "code"; requestBills reads it back for every
     * page.
     */
    public static CoinWalletFragment newInstance(String code) {
        CoinWalletFragment fragment = new CoinWalletFragment();
        Bundle arguments = new Bundle();
        arguments.putString("code", code);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coin_detail;
    }

    @Override
    protected void initView(View view) {
        // Restart from page 1 with a zero total each time the view is built, so a recreated view
        // does not add onto an old sum.
        billPage = 1;
        billBalance = 0;
        requestBills();
    }

    private void requestBills() {
        billDisposable = ApiClient.getApi().getWalletBill(billPage, 20, UUID.randomUUID().toString(), System.currentTimeMillis(), getArguments().getString("code"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showBalance, Throwable::printStackTrace);
    }

    private void showBalance(ApiResponse<ArrayList<WalletBill>> response) {
        // With no data, or once the view is gone, nothing is shown and no further page is asked
        // for.
        if (response.getData() == null || binding == null) {
            return;
        }
        // Example: a first page of 20 bills netting +150 leads to page 2; a second page of 7
        // netting -30 then shows 120.
        long balance = billBalance;
        for (WalletBill bill : response.getData()) {
            // incomeType 1 is a credit, any other a debit, as the wallet rows show them.
            balance += bill.getIncomeType() == 1 ? bill.getAmount() : -bill.getAmount();
        }
        billBalance = balance;
        // A page of 20 or more, the same 20 requestBills sends with the page number, means more
        // may follow. An empty last page simply shows the total so far.
        if (response.getData().size() >= 20) {
            billPage++;
            requestBills();
            return;
        }
        ((CoinBalanceBaseBinding) binding).tvCoin.setText(String.valueOf(balance));
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending page before the view goes, so showBalance does not run against a
        // released binding.
        RxUtils.dispose(billDisposable);
        super.onDestroyView();
    }
}
