/*
 * Shows a three-column grid of gem packs for the pay type in the arguments and buys the tapped
 * pack. For pay type 1 the pack's sku is queried through BillingManager and the first product
 * found starts the purchase flow. For any other type a server order is created and the page it
 * returns opens in WebViewActivity, titled with the channel name. One Disposable field holds
 * whichever request is current and is disposed with the view.
 */
package com.prisatec.android.ui.pay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.billingclient.api.m;
import com.prisatec.android.R;
import com.prisatec.android.base.BaseFragment;
import com.prisatec.android.base.common.web.WebViewActivity;
import com.prisatec.android.binding.RecyclerBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.GemPack;
import com.prisatec.android.network.model.ServiceResponse;
import com.prisatec.android.ui.pay.BillingManager;
import com.prisatec.android.ui.pay.adapter.GemPackAdapter;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The gem packs of one payment channel. Channel 1 buys through Google Play billing; every other
 * channel creates a web order and opens its page.
 */
public class PayFragment extends BaseFragment<RecyclerBinding> {

    /**
     * Pay channel from the arguments; 1 selects the billing branch in buy, and it is also sent
     * with the pack request.
     */
    private int payType;
    /**
     * Title for the web page opened after an order is created.
     */
    private String name;
    /**
     * Passed through unchanged as the source of a created order.
     */
    private String source;
    private GemPackAdapter adapter;
    /**
     * Holds the pack request first and then the latest order request. buy disposes it before
     * reuse, which also cancels a pack request still in flight.
     */
    private Disposable disposable;

    public static PayFragment newInstance(int payType, String name, String source) {
        PayFragment fragment = new PayFragment();
        Bundle args = new Bundle();
        args.putInt("pay_type", payType);
        args.putString("name", name);
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    protected void initArguments() {
        payType = getArguments().getInt("pay_type");
        name = getArguments().getString("name");
        source = getArguments().getString("source");
    }

    @Override
    protected void initView(View view) {
        adapter = new GemPackAdapter();
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 3));
        adapter.a(binding.recycler);
        // The item at the tapped position is cast to GemPack, so the adapter must hold only
        // GemPack items.
        adapter.a((com.d.a.a.a.b_2.b_3) (a, v, position) -> buy((GemPack) adapter.h().get(position)));
    }

    @Override
    protected void initData() {
        // Errors are swallowed, so on failure the grid just stays empty.
        disposable = ApiClient.getInstance().getInBuyProduct(UUID.randomUUID().toString(), System.currentTimeMillis(), payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPacksLoaded, e -> { });
    }

    private void onPacksLoaded(ApiResponse<ArrayList<GemPack>> response) {
        // Only code 200 with data fills the grid; any other response leaves it as it was.
        if (response.getCode() == 200 && response.getData() != null) {
            adapter.a((List) response.getData());
        }
    }

    private void buy(GemPack pack) {
        if (payType == 1) {
            BillingManager billingManager = BillingManager.getInstance(context);
            // The query covers only the "inapp" product type and just this pack's sku.
            billingManager.querySkuDetails("inapp", Collections.singletonList(pack.getSku()), (result, details) -> {
                // Goes on only if the result check passes, at least one product came back, and the
                // fragment is still attached, since getActivity() can be null after detach.
                if (result.a() == 0 && !details.isEmpty() && isAdded()) {
                    // Appends to the manager's shared list; this method never clears it.
                    billingManager.purchases.addAll(details);
                    // Only the first returned product is bought.
                    m skuDetails = details.get(0);
                    billingManager.launchPurchaseFlow(getActivity(), skuDetails, null);
                } else {
                    InAppToastHelper.showToast(false, getString(R.string.toast_service_error), R.drawable.icon_new_fault);
                }
            });
        } else {
            // Disposing first means a fast second tap cancels the first order request, so at most
            // one order response is handled.
            RxUtils.dispose(disposable);
            disposable = ApiClient.getInstance().pCreateOrder(UUID.randomUUID().toString(), System.currentTimeMillis(), pack.getSku(), pack.getGems(), source, 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onOrderCreated, e -> { });
        }
    }

    private void onOrderCreated(ApiResponse<ServiceResponse> response) {
        // Null data and an empty url both end in the error toast, and no page opens.
        String url = response.getData() == null ? null : response.getData().getUrl();
        if (TextUtils.isEmpty(url)) {
            InAppToastHelper.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
            return;
        }
        WebViewActivity.start(context, url, name);
    }

    @Override
    public void onDestroyView() {
        // Disposed in onDestroyView because the callbacks touch the adapter and views that belong
        // to this view's lifetime.
        RxUtils.dispose(disposable);
        super.onDestroyView();
    }
}
