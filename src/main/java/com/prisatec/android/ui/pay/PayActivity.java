/*
 * Shows a dialog-styled screen for buying gems, with one pager tab per payment channel. The static
 * starters choose between this screen and LimitedGemsActivity based on the limited-offer timer,
 * the first-recharge flag and a prefs switch, and pass the extras that readIntentExtras reads.
 * initView logs show events, asks the presenter for gems, and builds tabs at once from cached
 * products when there are any; onGemsLoaded saves fresh products to the cache and builds tabs only
 * if the cache didn't. Event-bus messages refresh the user info after a PayPal success and report
 * PurchaseEvents from BillingManager. Close and back go through the keep dialog when the
 * close-window switch is 1.
 */
package com.prisatec.android.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.k;
import com.cloud.im.ui.span.SpannableHelper;
import com.gaga.stats.analytics.core.StatsTracker;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseActivity2;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.binding.TabPagerBinding;
import com.prisatec.android.config.WebUrls;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.GemListResponse;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.prefs.GemPackageCache;
import com.prisatec.android.ui.dialog.PayKeepDialog;
import com.prisatec.android.ui.limited.LimitedGemsActivity;
import com.prisatec.android.ui.limited.helper.LimitedGemsHelper;
import com.prisatec.android.ui.me.bean.UserInfo;
import com.prisatec.android.ui.order.OrderRecordsActivity;
import com.prisatec.android.ui.pay.contract.PayContract;
import com.prisatec.android.ui.pay.fragment.PayFragment;
import com.prisatec.android.ui.pay.presenter.PayPresenter;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.util.EventTracker;
import com.prisatec.android.util.PaySourceTracker;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.base.common.web.WebViewActivity;
import com.prisatec.android.widget.tab.TabBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PayActivity extends BaseActivity2 implements PayContract.PayView {
    /**
     * startType comes from the START_TYPE extra, or -1 when it is absent; setupTabs starts on the
     * item whose channel id matches it. position comes from the POSITION extra, or 0.
     */
    private int startType = -1, position;
    private List<TabBean> tabs;
    private String source;
    /**
     * Both the field and the extra default to true, so only an explicit false changes it. When
     * true, the show event reports "live" and finish posts EVENT_FINISH_CALLING_NO_GEM.
     */
    private boolean noBalance = true;
    private PayKeepDialog payKeepDialog;
    /**
     * Set when tabs were built from cached products, so onGemsLoaded only refreshes the cache and
     * doesn't rebuild the pager.
     */
    private boolean initChannel;
    /**
     * Holds the user-info request; it is disposed when the request completes, fails, or the
     * activity is destroyed.
     */
    private io.reactivex.disposables.Disposable disposable;

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay;
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    /**
     * Example: with the timer stopped, first-recharge flag 1 and discount switch 0, PayActivity
     * opens. A context that isn't an Activity gets FLAG_ACTIVITY_NEW_TASK, which Android requires
     * for starting an activity from outside one.
     */
    public static Intent createIntent(Context context) {
        Intent intent;
        if (LimitedGemsHelper.getInstance().isTimerRunning() || AppPrefs.getInstance().getUserInfo().getFirstRechargeFlag() == 1) {
            if (AppPrefs.getInstance().getGemBuyFirstChargeDiscountWindowSwitch() == 1) {
                intent = new Intent(context, LimitedGemsActivity.class);
            } else {
                intent = new Intent(context, PayActivity.class);
            }
        } else {
            intent = new Intent(context, PayActivity.class);
        }

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Chooses the target exactly as createIntent does, then adds the is_no_balance extra.
     */
    public static void startNoBalance(Context context, boolean noBalance) {
        Intent intent;
        if (LimitedGemsHelper.getInstance().isTimerRunning() || AppPrefs.getInstance().getUserInfo().getFirstRechargeFlag() == 1) {
            if (AppPrefs.getInstance().getGemBuyFirstChargeDiscountWindowSwitch() == 1) {
                intent = new Intent(context, LimitedGemsActivity.class);
            } else {
                intent = new Intent(context, PayActivity.class);
            }
        } else {
            intent = new Intent(context, PayActivity.class);
        }

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("is_no_balance", noBalance);
        context.startActivity(intent);
    }

    /**
     * Unlike the other starters, ignores the discount-window switch: whenever the timer runs or
     * the first-recharge flag is 1, it opens LimitedGemsActivity.
     */
    public static void startAtPosition(Context context, int position) {
        Intent intent;
        if (LimitedGemsHelper.getInstance().isTimerRunning() || AppPrefs.getInstance().getUserInfo().getFirstRechargeFlag() == 1) {
            intent = new Intent(context, LimitedGemsActivity.class);
        } else {
            intent = new Intent(context, PayActivity.class);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("POSITION", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
    }

    @Override
    protected void initView() {
        // Resets the dialog state to 0; showKeepDialog sets it to 1.
        PaySourceTracker.getInstance().setGemDialogState(0);
        trackShowEvent();

        HashMap<String, String> map = new HashMap<>();
        // Reports "live" while noBalance is set, and the POSITION extra otherwise.
        if (noBalance) {
            map.put("position", "live");
        } else {
            map.put("position", String.valueOf(position));
        }

        // Saves position even when the event reported "live".
        AppPrefs.getInstance().setLastClickGemsPosition(position);
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "gem_show", map);
        EventTracker.getInstance().trackSimpleEvent("gem_show");
        AnalyticsTracker.getInstance().logEvent("gem_show");
        EventTracker.getInstance().trackSimpleEvent("k_gem_show");
        setupBaseViews();
        ((TabPagerBinding) binding).closeButton.setOnClickListener(this::onCloseClicked);
        ((PayContract.Presenter) presenter).loadGems(1);
        ArrayList<GemListResponse.ProductItem> items = GemPackageCache.getInstance().getProducts();
        // Cached products give tabs right away while loadGems is still pending; initChannel keeps
        // onGemsLoaded from building them a second time.
        if (items != null && items.size() > 0 ) {
            initChannel = true;
            setupTabs(items);
        }
        ((TabPagerBinding) binding).helpText.setOnClickListener(this::onOrderRecordsClicked);
        ((TabPagerBinding) binding).contentText.setText(SpannableHelper.buildClickableText(getString(R.string.pay_text), new String[]{getString(R.string.web_service), getString(R.string.web_private)}, 0xFF8C64FF, this::onAgreementClicked, ((TabPagerBinding) binding).contentText));
    }

    /**
     * The keep dialog replaces an immediate close only when the switch is exactly 1.
     */
    private void onCloseClicked(View view) {
        if (AppPrefs.getInstance().getBuyGemsCloseWindowsSwitch() == 1) {
            showKeepDialog();
        } else {
            finish();
        }
    }

    private void onOrderRecordsClicked(View view) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "order_gem_click");
        OrderRecordsActivity.start(this);
    }

    /**
     * Matches the clicked span text against the two link strings, ignoring case; empty or null
     * text and any other text do nothing.
     */
    private void onAgreementClicked(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equalsIgnoreCase(getString(R.string.web_service))) {
                WebViewActivity.start(this, WebUrls.TERMS_URL, getString(R.string.web_service));
            } else if (tag.equalsIgnoreCase(getString(R.string.web_private))) {
                WebViewActivity.start(this, WebUrls.PRIVACY_URL, getString(R.string.web_private));
            }
        }
    }

    /**
     * source is kept in a field because setupTabs gives it to each PayFragment, so this must run
     * before tabs are built, as it does in initView. Events are logged here only when source is
     * non-empty.
     */
    private void trackShowEvent() {
        source = PaySourceTracker.getInstance().getGemsSource();
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
            AnalyticsTracker.getInstance().logEvent("gem_show", params);
            StatsTracker.getInstance().trackEvent("gem_show", params);
        }
    }

    /**
     * Any exception while reading the extras is printed, and the field defaults stay in place.
     */
    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        try {
            Intent intent = getIntent();
            position = intent.getIntExtra("POSITION", 0);
            startType = intent.getIntExtra("START_TYPE", -1);
            noBalance = intent.getBooleanExtra("is_no_balance", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on "EVENT_PAYPAL_SUCCESS": it fetches the user info on the io scheduler with a
     * random UUID and the current time, and handles the reply on the main thread.
     */
    @Override
    @Subscribe
    public void onMessageEvent(String event) {
        switch (event) {
            case "EVENT_PAYPAL_SUCCESS":
                disposable = ApiClient.getInstance().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onUserInfoLoaded, this::onUserInfoError);
        }
    }

    /**
     * Saves the user data only for code 200; disposes the request in both cases.
     */
    private void onUserInfoLoaded(ApiResponse<UserInfo> result) throws Exception {
        if (ObjectUtils.isNotNull(result)) {
            if (result.getCode() == 200) {
                AppPrefs.getInstance().setUserInfo(result.getData());
            }
        }
        RxUtils.dispose(disposable);
    }

    private void onUserInfoError(Throwable e) throws Exception {
        RxUtils.dispose(disposable);
    }

    /**
     * Runs on the main thread; it reports any non-null purchase and shows a toast without checking
     * getSuccess. BillingManager posts these events only with true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseEvent event) {
        k purchase = event.getPurchase();
        if (purchase != null) {
            PurchaseReporter.reportPurchase(purchase);
            InAppToastHelper.showToast(false, ResourceUtils.getResources().getString(R.string.toast_diamond_purchased), R.drawable.icon_new_correct);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(disposable);
    }

    protected PayContract.Presenter buildPresenter() {
        return new PayPresenter();
    }

    @Override
    public void onLoadFinished() {

    }

    /**
     * The event is posted after super.finish and only when noBalance is set, so that listeners
     * know the no-balance flow ended.
     */
    @Override
    public void finish() {
        super.finish();
        if (noBalance) {
            org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_FINISH_CALLING_NO_GEM");
        }
        overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
    }

    /**
     * Saves the products whenever they arrive, but builds tabs only when none were built from the
     * cache; getData() is read as non-null whenever response is.
     */
    @Override
    public void onGemsLoaded(ApiResponse<GemListResponse> response) {
        if (response != null && response.getData().getProducts() != null) {
            GemPackageCache.getInstance().saveProducts(response.getData().getProducts());
            if (!initChannel) {
                setupTabs(response.getData().getProducts());
            }
        }
    }

    /**
     * Items with restrictType 1 appear only if their channel id, as text, is in the pay SDK set,
     * and channel 10 never appears. Example: with the set {"5"}, a restricted channel 5 gets a tab
     * and a restricted channel 6 does not. tabs and fragments are filled in the same loop, so
     * their indices match. The start page is the index of the first item whose channel id equals
     * startType, or 0.
     */
    private void setupTabs(ArrayList<GemListResponse.ProductItem> items) {
        if (items.size() == 0) {
            return;
        }
        tabs = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        PayFragment payFragment;
        GemListResponse.ProductItem item;
        Set<String> oculs = AppPrefs.getInstance().getPaySdkSet();
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            // restricted channels only show when their id is enabled
            if (item.getRestrictType() == 1 && !oculs.contains(String.valueOf(item.getChannelId())))
                continue;
            if (item.getChannelId() == 10)
                continue;
            String name = item.getName();
            payFragment = PayFragment.newInstance(item.getChannelId(), name, source);
            fragments.add(payFragment);
            TabBean tab = new TabBean();
            tab.setChannelName(name);
            tab.setIconUrl(item.getIconUrl());
            tab.setChannelType(item.getIconType());
            tabs.add(tab);
        }
        PayPagerAdapter tabAdapter = new PayPagerAdapter(getSupportFragmentManager());
        tabAdapter.setFragments(fragments);
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if (item.getChannelId() == startType) {
                position = i;
                break;
            }
        }
        ((TabPagerBinding) binding).pager.setOffscreenPageLimit(2);
        ((TabPagerBinding) binding).pager.setAdapter(tabAdapter);
        ((TabPagerBinding) binding).pager.setCurrentItem(position);
        // tabs must be filled before setViewPager, because the custom tab factory reads this list
        // by position.
        PayTabViews.setupPayTabs(((TabPagerBinding) binding).tabLayout, tabs);
        ((TabPagerBinding) binding).tabLayout.setViewPager(((TabPagerBinding) binding).pager);
    }

    @Override
    public Context getPayContext() {
        return context;
    }

    @Override
    public void onPayLoading() {

    }

    @Override
    public void onPayHidden() {

    }

    @Override
    public void onPayError() {

    }

    /**
     * Creates the dialog once and reuses it; each show posts SHOW_KEEP_DIALOG and sets the dialog
     * state to 1.
     */
    private void showKeepDialog() {
        if (payKeepDialog == null) {
            payKeepDialog = PayKeepDialog.newInstance(getSupportFragmentManager(), 1002);
            payKeepDialog.setConfirmListener((View.OnClickListener) this::onKeepDialogConfirm);
        }
        payKeepDialog.showDialog();
        org.greenrobot.eventbus.EventBus.getDefault().post("SHOW_KEEP_DIALOG");

        PaySourceTracker.getInstance().setGemDialogState(1);
    }

    /**
     * Confirm both dismisses the dialog and closes the activity.
     */
    private void onKeepDialogConfirm(View v) {
        payKeepDialog.dismiss();
        finish();
    }

    /**
     * Back behaves like the close button: the keep dialog when the switch is 1, the normal back
     * handling otherwise.
     */
    @Override
    public void handleBackPressed() {
        if (AppPrefs.getInstance().getBuyGemsCloseWindowsSwitch() != 1) {
            super.handleBackPressed();
        } else {
            showKeepDialog();
        }
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    /**
     * setFragments must be called before the adapter is attached, because getCount reads the list.
     * Titles come from the outer tabs list, which setupTabs builds in step with fragments.
     */
    private class PayPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private ArrayList<Fragment> fragments;

        public void setFragments(ArrayList<Fragment> fragments) {
            this.fragments = fragments;
        }

        public PayPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getChannelName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
