/*
 * Fetches one page of the user's orders when the view is built and lists each one as product name
 * plus amount in a plain text list. The request is disposed in onDestroy so a late response cannot
 * touch a finished activity. A failed request only shows an error toast, and no adapter or empty
 * view is set.
 */
package com.prisatec.android.ui.order;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.OrderItem;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's purchase orders, newest first as the server lists them: product and amount.
 */
public class OrderRecordsActivity extends BaseActivity {

    private Disposable orderDisposable;

    public static void start(Context context) {
        // NEW_TASK lets a non-Activity context start this screen.
        context.startActivity(new Intent(context, OrderRecordsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_records;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        // Only page 1 with up to 50 orders is requested; nothing loads beyond that.
        orderDisposable = ApiClient.getApi().getOrder(UUID.randomUUID().toString(), System.currentTimeMillis(), 1, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOrders, e -> InAppToastHelper.showErrorToast(1000));
    }

    private void showOrders(ApiResponse<ArrayList<OrderItem>> response) {
        List<String> rows = new ArrayList<>();
        // Null data leaves the row list empty, which makes the list show tv_empty.
        if (response.getData() != null) {
            for (OrderItem order : response.getData()) {
                // Product "A" with amount 5 becomes the row "A  5", with two spaces between.
                rows.add(order.getProductName() + "  " + order.getAmount());
            }
        }
        ListView list = findViewById(R.id.lv_order);
        // Set only after a successful response, so the empty view cannot appear while loading or
        // after an error.
        list.setEmptyView(findViewById(R.id.tv_empty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void onDestroy() {
        RxUtils.dispose(orderDisposable);
        super.onDestroy();
    }
}
