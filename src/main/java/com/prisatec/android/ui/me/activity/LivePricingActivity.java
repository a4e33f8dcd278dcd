/*
 * Loads the call price choices and the current price from the server and shows them as a
 * single-choice list with the current price checked. A tap sends the chosen price back. One
 * disposable holds whichever request is current: first the initial load, then each update, which
 * cancels the one before it. A successful update posts the user-info refresh event on the EventBus
 * and closes the screen. A failed request shows an error toast and leaves the screen open.
 */
package com.prisatec.android.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.ChatPriceList;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.RxUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A host picks the price of a call with them from the prices the server offers.
 */
public class LivePricingActivity extends BaseActivity {

    private Disposable priceDisposable;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LivePricingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_pricing;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        // Started from initView, so the price list is fetched each time the screen is created.
        priceDisposable = ApiClient.getApi().getChatPrice(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPrices, e -> InAppToastHelper.showErrorToast(1000));
    }

    private void showPrices(ApiResponse<ChatPriceList> response) {
        // With no data, the list gets no adapter and nothing can be tapped.
        if (response.getData() == null) {
            return;
        }
        List<Integer> prices = response.getData().getPriceList();
        ListView list = findViewById(R.id.lv_price);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, prices));
        // Finds the row to check by matching the current price's value in the list; with prices
        // 10, 20 and 30 and a current price of 20, row 1 is checked.
        list.setItemChecked(prices.indexOf(response.getData().getPrice()), true);
        list.setOnItemClickListener((parent, view, position, id) -> updatePrice(prices.get(position)));
    }

    private void updatePrice(int price) {
        // A quick second tap cancels the first update still in flight, so only the latest pick's
        // answer is handled.
        RxUtils.dispose(priceDisposable);
        priceDisposable = ApiClient.getApi().updateChatPrice(UUID.randomUUID().toString(), System.currentTimeMillis(), price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any other code shows nothing and keeps the screen open.
                    if (response.getCode() == 200) {
                        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                        finish();
                    }
                }, e -> InAppToastHelper.showErrorToast(1000));
    }

    @Override
    protected void onDestroy() {
        // Cancels whichever request is current, so its callbacks cannot run on a destroyed
        // activity.
        RxUtils.dispose(priceDisposable);
        super.onDestroy();
    }
}
