/*
 * Shows the subscription plans for one entry point (fromType, read from the arguments) in a
 * three-column grid and tracks which plan is selected. Plans come first from ProductCache and then
 * from the presenter's network load; showProducts saves fresh plans back to the cache but fills
 * the list only when the cache had none. When fromType is 1 the fragment registers with
 * BillingManager through handleQueryResult, and onPurchasesRefreshed then queries "subs" details
 * for the collected product ids. Those details are stored as strings in PurchaseCache, and
 * applyBillingDetails merges them into the cached plans once per fragment. Selection lives on the
 * plan objects and in selectedSku, and is reset by whichever of prepareProducts,
 * applyBillingDetails or a tap runs last.
 */
package com.prisatec.android.ui.subscription.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.billingclient.api.k;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.binding.RecyclerBinding2;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.SubscriptionPlan;
import com.prisatec.android.prefs.ProductCache;
import com.prisatec.android.prefs.PurchaseCache;
import com.prisatec.android.prefs.entry.ProductEntry;
import com.prisatec.android.ui.pay.adapter.SubscriptionAdapter;
import com.prisatec.android.ui.pay.BillingManager;
import com.prisatec.android.ui.subscription.presenter.SubscriptionPresenterImpl;
import com.prisatec.android.ui.subscription.view.SubscriptionContract;
import com.prisatec.android.util.Logger;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.analytics.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class SubscriptionFragment extends BaseFragment2 implements
        com.d.a.a.a.b_2.b_3,
        SubscriptionContract.SubscriptionView,
        BillingManager.PurchaseListener {

    private BillingManager billingManager;

    private SubscriptionPlan selectedSku;
    /**
     * Ids sent in the billing query; prepareProducts appends to this list without clearing it
     * first.
     */
    private List<String> skuIds = new ArrayList<>();
    /**
     * 1 marks the VIP path (isFromVip); any other value skips billing prices.
     */
    private int fromType;
    private String fromTitle;

    private SubscriptionAdapter adapter;
    /**
     * Starts at 1 and follows taps; it is not moved when the recommended plan gets selected.
     */
    private int selectedPosition;

    /**
     * Set when setupViews found cached plans, so a later showProducts only refreshes the cache and
     * leaves the shown list alone.
     */
    private boolean hasCachedProducts;
    /**
     * Makes applyBillingDetails merge billing details into the plans only once per fragment
     * instance.
     */
    private boolean skusLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription;
    }

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        return createPresenter();
    }

    public static SubscriptionFragment newInstance(int fromType, String fromTitle) {
        SubscriptionFragment fragment = new SubscriptionFragment();
        Bundle args = new Bundle();
        args.putInt("from_type", fromType);
        args.putString("from_title", fromTitle);
        fragment.setArguments(args);
        return fragment;
    }

    protected SubscriptionContract.SubscriptionPresenter createPresenter() {
        return new SubscriptionPresenterImpl();
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys give 0 and null, which means no VIP path and no channel report.
            fromType = bundle.getInt("from_type");
            fromTitle = bundle.getString("from_title");
        }
    }

    @Override
    protected void initView(View view) {
        setupViews();
        ((SubscriptionContract.SubscriptionPresenter) presenter).loadProducts(fromType);

        reportChannelShown(fromTitle);
    }

    private void setupViews() {

        // Default selected index before any tap.
        this.selectedPosition = 1;
        adapter = new SubscriptionAdapter();
        adapter.a(((RecyclerBinding2) binding).recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(SocialApplication.getAppContext(), 3);
        ((RecyclerBinding2) binding).recyclerView.setLayoutManager(layoutManager);
        // Taps go to onProductClicked through this reference, which leaves the fragment's own
        // onItemClick empty.
        adapter.a((com.d.a.a.a.b_2.b_3) this::onProductClicked);

        ProductEntry productEntry = ProductCache.getInstance().getProducts(fromType);
        if (productEntry != null) {
            ArrayList<SubscriptionPlan> plans = productEntry.getPlans();
            // Only a non-empty cached list counts; those plans are shown at once instead of
            // waiting for the network.
            if (plans != null && plans.size() > 0) {

                hasCachedProducts = true;

                adapter.a(plans);

                prepareProducts(plans);

                // On the VIP path billing is set up straight from the cache, without waiting for
                // showProducts.
                if (isFromVip()) {
                    billingManager = BillingManager.getInstance(SocialApplication.getAppContext());
                    billingManager.handleQueryResult(this);
                }
            }
        }

    }

    private void onProductClicked(com.d.a.a.a.b_2 adapter, View view, int position) {
        selectProduct(position);
        this.selectedPosition = position;
    }

    private void selectProduct(int position) {
        if (adapter != null) {
            // Plans currently held by the adapter; position must be inside this list.
            List<SubscriptionPlan> plans = adapter.h();
            if (plans.size() > 0) {
                selectedSku = plans.get(position);

                HashMap<String, String> map = new HashMap<>();
                map.put("platformProductId", selectedSku.getProductId());
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_item", map);

                // Clears every flag and sets only the tapped one, so exactly one plan shows as
                // selected.
                for (int i = 0; i < plans.size(); i++) {
                    plans.get(i).setSelected(false);
                    if (i == position) {
                        plans.get(i).setSelected(true);
                    }
                }
            }
            // Refreshes even when the list is empty.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProducts(ApiResponse<ArrayList<SubscriptionPlan>> response) {

        ArrayList<SubscriptionPlan> plans = response.getData();
        if (plans != null && plans.size() > 0) {

            ProductEntry productEntry = new ProductEntry();
            productEntry.setPlans(plans);
            productEntry.setFromType(fromType);
            // Saved before prepareProducts, because applyBillingDetails (called from it) reads the
            // plans back from ProductCache.
            ProductCache.getInstance().saveProducts(productEntry);

            // On the VIP path the adapter is left empty here; applyBillingDetails fills it from
            // the cache once billing details exist.
            if (!hasCachedProducts) {
                if (!isFromVip()) {
                    adapter.a(plans);
                }
                prepareProducts(plans);
            }

            if (isFromVip()) {
                billingManager = BillingManager.getInstance(SocialApplication.getAppContext());
                billingManager.handleQueryResult(this);
            }

        }

    }

    /**
     * Numbers the plans from 0, selects the one whose recommended flag is 1 (the last such plan if
     * several have it), tags each with fromType and collects its id. For example, flags [0,1,0]
     * give positions 0,1,2 with the second plan selected.
     */
    private void prepareProducts(ArrayList<SubscriptionPlan> plans) {
        for (int i = 0; i < plans.size(); i++) {
            SubscriptionPlan sku = plans.get(i);
            sku.setPosition(i);
            if (sku.getRecommended() == 1) {
                selectedSku = sku;
                sku.setSelected(true);
            } else {
                sku.setSelected(false);
            }
            sku.setFromType(fromType);
            skuIds.add(sku.getProductId());
        }

        // Applies prices at once when PurchaseCache already holds details; otherwise it returns
        // and onSkuDetailsResponse calls it later.
        applyBillingDetails();
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    @Override
    public void onPurchasesRefreshed() {
        // Uses the ids gathered by prepareProducts; "subs" asks for subscription products.
        billingManager.querySkuDetails("subs", skuIds,
                (responseCode, skuDetailsList) -> onSkuDetailsResponse(responseCode, skuDetailsList));
    }

    @Override
    public void onPurchased(k purchase) {

    }

    private void onSkuDetailsResponse(com.android.billingclient.api.g responseCode, List skuDetailsList) {
        // A value of 0 from a() takes the success path; any other value is logged and reported as
        // a failure.
        if (responseCode.a() == 0) {
            Logger.logDebugTag("BillingManager", "skus : ok 1: " + skuDetailsList.size());

            if (skuDetailsList.size() > 0) {
                // The raw entries are added to BillingManager's purchases list before being cached
                // as strings.
                billingManager.purchases.addAll(skuDetailsList);

                // Each entry's a() string is stored, and applyBillingDetails later builds detail
                // objects back from these strings.
                ArrayList<String> jsonList = new ArrayList<>();
                for (com.android.billingclient.api.m details : (List<com.android.billingclient.api.m>) skuDetailsList) {
                    jsonList.add(details.a());
                }

                PurchaseCache.getInstance().saveSkus(jsonList);
            }

            // 加载价格成功
            applyBillingDetails();

            for (com.android.billingclient.api.m details : (List<com.android.billingclient.api.m>) skuDetailsList) {
                Logger.logDebugTag("BillingManager", "skus : ok 2: "
                        + details.h()
                        + " price " + details.e()
                        + "\n" + details.toString());
            }

        } else {
            // The failure code goes to Umeng as error_code, and a vip_failed event goes to both
            // trackers.
            int code = responseCode.a();
            Logger.logDebugTag("BillingManager", "skus2222 " + code);
            HashMap<String, String> map = new HashMap<>();
            map.put("error_code", String.valueOf(code));
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_purchase_failed", map);
            EventTracker.getInstance().trackEvent("vip_failed");
            AnalyticsTracker.getInstance().logEvent("vip_failed");
        }
    }

    private void applyBillingDetails() {
        List<String> list = PurchaseCache.getInstance().getSkus();
        if (isFromVip()) { // fromType==vip，才显示本地价格
            if (list == null || list.size() == 0) {
                return;
            }
            if (skusLoaded) {
                return;
            }
            skusLoaded = true;
        } else {
            return;
        }

        // Works on the cached plans, not the adapter's list, and saves them back before handing
        // them to the adapter.
        ProductEntry productEntry = ProductCache.getInstance().getProducts(fromType);
        if (productEntry != null) {
            ArrayList<SubscriptionPlan> plans = productEntry.getPlans();
            if (plans != null && plans.size() > 0) {
                for (SubscriptionPlan plan : plans) {
                    // Every stored string is parsed again for each plan; when its b() matches the
                    // plan id, ignoring case, price, discount and period are copied and the plan
                    // is marked purchased.
                    for (String skuJson : list) {
                        try {
                            com.android.billingclient.api.m skuDetails = new com.android.billingclient.api.m(skuJson);
                            if (plan.getProductId().equalsIgnoreCase(skuDetails.b())) {
                                plan.setPrice(skuDetails.e());
                                plan.setDiscount(skuDetails.g());
                                plan.setPeriod(skuDetails.f());
                                plan.setPurchased(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            Logger.logDebugThrowable(e);
                        }
                    }

                    // Resets the selection to the recommended plan, which overrides any tap made
                    // before the details arrived.
                    if (plan.getRecommended() == 1) {
                        selectedSku = plan;
                        plan.setSelected(true);
                    } else {
                        plan.setSelected(false);
                    }
                }

                ProductCache.getInstance().saveProducts(productEntry);
                // Replaces the adapter's list with the priced cached plans.
                adapter.a(plans);
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public SubscriptionPlan getSelectedSku() {
        return selectedSku;
    }

    public List<String> getSkuIds() {
        return skuIds;
    }

    @Override
    public void showError() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    private boolean isFromVip() {
        // 1 is the only fromType treated as the VIP path.
        return fromType == 1;
    }

    /**
     * The page the user is looking at: the pager's current page.
     */
    public boolean isActive() {
        return getUserVisibleHint();
    }

    public int getFromType() {
        return fromType;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    private void reportChannelShown(String title) {
        // A null or empty title sends no event.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        MobclickAgent.onEventObject(SocialApplication.getAppContext(), "vip_pay_channel_show", map);
        EventTracker.getInstance().trackEvent("vip_pay_channel_show", map);
    }

    @Override
    public void onItemClick(com.d.a.a.a.b_2 adapter, View view, int position) {
    }

}
