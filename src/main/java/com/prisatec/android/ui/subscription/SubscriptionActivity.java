/*
 * Runs a full-screen VIP purchase screen with three parts: a rotating promo banner with dot
 * indicators, a pulsing guide view, and a tab pager with one page per payment channel. setupViews
 * wires everything once and builds the tabs from ProductCache when it holds products. It also asks
 * the presenter for products, and onProductsLoaded builds the tabs only if the cache had none. The
 * buy button picks the first active SubscriptionFragment and routes by its from-type to Google
 * billing, gems or the presenter's purchase call. A three-second Rx interval drives the banner; it
 * runs between onResume and onPause and can also be started or stopped by EventBus strings. Every
 * close goes through finish, which logs, may show an interstitial ad and posts an EventBus string.
 */
package com.prisatec.android.ui.subscription;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cloud.im.util.IMLogger;
import com.cloud.im.ui.span.SpannableHelper;
import com.gaga.stats.analytics.core.StatsAnalytics;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.ads.AdManager2;
import com.prisatec.android.ads.AdRandom;
import com.prisatec.android.base.BaseActivity2;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.common.web.WebViewActivity;
import com.prisatec.android.binding.CardPagerBinding;
import com.prisatec.android.config.WebUrls;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.GemListResponse;
import com.prisatec.android.network.model.ServiceResponse;
import com.prisatec.android.network.model.SubscriptionPlan;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.prefs.ProductCache;
import com.gaga.stats.analytics.reporter.StatsReporter;
import com.prisatec.android.ui.MessageDialog;
import com.prisatec.android.ui.adsgetcoin.ADGetCoinActivity;
import com.prisatec.android.ui.dialog.PayKeepDialog;
import com.prisatec.android.ui.order.OrderRecordsActivity;
import com.prisatec.android.ui.pay.BillingManager;
import com.prisatec.android.ui.pay.PayTabViews;
import com.prisatec.android.ui.pay.PurchaseEvent;
import com.prisatec.android.ui.pay.PurchaseReporter;
import com.prisatec.android.ui.subscription.banner.BannerAdapter;
import com.prisatec.android.ui.subscription.fragment.SubscriptionFragment;
import com.prisatec.android.ui.vip.contract.SubscriptionContract;
import com.prisatec.android.ui.vip.presenter.SubscriptionPresenterImpl;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.EventTracker;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.util.PaySourceTracker;
import com.prisatec.android.widget.LoadingDialog;
import com.prisatec.android.base.common.web.WebViewActivity;
import com.prisatec.android.widget.tab.TabBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * VIP购买弹窗
 */
public class SubscriptionActivity extends BaseActivity2 implements
    ViewPager.OnPageChangeListener, SubscriptionContract.SubscriptionView {

    /**
     * Starts the screen with no extras, so readIntentExtras leaves position at 0 and startType at
     * null.
     */
    public static void launch(Context context) {
        context.startActivity(buildIntent(context));
    }

    /**
     * A context that is not an Activity has no task to join, and Android requires
     * FLAG_ACTIVITY_NEW_TASK for startActivity from such a context, so the flag is added only in
     * that case.
     */
    public static Intent buildIntent(Context context) {
        final Intent intent = new Intent(context, SubscriptionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The POSITION extra feeds the vip_show event, the banner's starting item, and the 10000
     * new-user checks in onBuyClick and finish.
     */
    public static void launchAtPosition(Context context, int position) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("POSITION", position);
        context.startActivity(intent);
    }

    /**
     * A START_TYPE of "10" makes setupTabs open on the tab of the product whose id is 10.
     */
    public static void launchWithType(Context context, String type) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("START_TYPE", type);
        context.startActivity(intent);
    }

    /**
     * Payment pages, one per product that passes the filter in setupTabs; TabPagerAdapter serves
     * this same list and onBuyClick scans it.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Tab data kept in the same index order as fragments; TabPagerAdapter takes its page titles
     * from here.
     */
    private List<TabBean> tabs;
    private BannerAdapter bannerAdapter;
    /**
     * Holds seven entries, 0 to 6; its size sets the number of dots and the modulus that maps a
     * pager index to a dot.
     */
    private List<Integer> bannerPositions;
    /**
     * The live interval subscription; startBannerTimer replaces it and pauseBannerTimer disposes
     * it.
     */
    private io.reactivex.disposables.Disposable bannerTimer;
    private LoadingDialog loadingDialog;
    /**
     * Created on its first show and reused after that.
     */
    private PayKeepDialog keepVipDialog;
    private MessageDialog exchangeDialog;
    private ValueAnimator bannerAnimator;
    private String source;
    private String startType;
    /**
     * Set when setupViews built the tabs from the cache, so onProductsLoaded does not build them a
     * second time.
     */
    private boolean hasTabs;
    /**
     * Becomes true once the keep dialog has been shown; vip_click then carries sub_source, and
     * purchase receives 1 instead of 0.
     */
    private boolean keepVip;
    private int position;

    /**
     * Title of the fragment chosen on the non-Google, non-gem path; onAgreementLoaded uses it as
     * the web page title.
     */
    private String paypalProductId;

    /**
     * Cleared and refilled from the chosen fragment on each Google purchase attempt.
     */
    private List<String> skuIds = new ArrayList<>();
    /**
     * Index of the starting tab; onDestroy sets it back to 0.
     */
    private int currentTab = 0;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_subscription;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same animation pair is applied again in finish, for the closing transition.
        overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Lets a subclass supply a different presenter; createPresenter returns whatever this gives.
     */
    protected SubscriptionContract.SubscriptionPresenter newPresenter() {
        return new SubscriptionPresenterImpl();
    }

    @Override
    protected void setupViews() {
        // Sets the tracker's VIP state to 0 for this showing; showKeepVipDialog later sets it to
        // 1. The source read here is reused by the events and payment calls.
        PaySourceTracker.getInstance().setVipState(0);
        source = PaySourceTracker.getInstance().getVipSource();
        HashMap<String, String> map = new HashMap<>();
        // All four analytics calls share one map: the position always, and the source only when it
        // is non-empty.
        map.put("position", String.valueOf(position));
        if (!TextUtils.isEmpty(source)) {
            map.put("source", source);
        }
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_show", map);
        StatsReporter.getInstance().report("vip_show");
        AnalyticsTracker.getInstance().logStringEvent("vip_show", map);
        StatsAnalytics.getInstance().logStringEvent("vip_show", map);

        EventTracker.getInstance().trackSimpleEvent("k_vip_show");


        initBaseViews();

        setupBanner();

        ((CardPagerBinding) viewBinding).imgClose.setOnClickListener(this::onCloseClick);
        // Created once here; every payment path and dismissLoading use this instance, so they
        // depend on setupViews having run.
        loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());
        ((CardPagerBinding) viewBinding).continueLayout.setOnClickListener(this::onBuyClick);
        ((SubscriptionContract.SubscriptionPresenter) presenter).loadProducts(2);

        // Cached products give tabs at once; the loadProducts request above still runs and
        // refreshes the cache through onProductsLoaded.
        ArrayList<GemListResponse.ProductItem> productItems = ProductCache.getInstance().getProducts();
        if (productItems != null && productItems.size() > 0) {
            hasTabs = true;
            setupTabs(productItems);
        }

        startBannerAnimation();

        ((CardPagerBinding) viewBinding).tvHelp.setOnClickListener(this::onOrderClick);
        ((CardPagerBinding) viewBinding).tvViewBonus.setOnClickListener(this::onCoinClick);
        ((CardPagerBinding) viewBinding).tvContent.setText(SpannableHelper.buildClickableText(getString(R.string.pay_gp_content),
            new String[]{getString(R.string.web_service), getString(R.string.web_private)}, 0xff8c64ff, this::onAgreementClick, ((CardPagerBinding) viewBinding).tvContent));
    }

    /**
     * When the remote close switch is 1, the close button shows the keep dialog instead of
     * closing; handleBackPressed applies the same switch.
     */
    private void onCloseClick(View v) {
        if (AppPrefs.getInstance().getBuyVipCloseWindowsSwitch() == 1) {
            showKeepVipDialog();
        } else {
            finish();
        }
    }

    private void onOrderClick(View v) {
        Context context = SocialApplication.getAppContext();
        MobclickAgent.onEvent(context, "order_vip_click");
        OrderRecordsActivity.start(this);
    }

    private void onCoinClick(View v) {
        ADGetCoinActivity.start(this);
    }


    /**
     * Receives the clicked text from the agreement spans and compares it, ignoring case, with the
     * two link labels to open the terms or privacy page; any other text does nothing.
     */
    private void onAgreementClick(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (text.equalsIgnoreCase(getString(R.string.web_service))) {
            WebViewActivity.start(this, WebUrls.TERMS_URL, getString(R.string.web_service));
        } else if (text.equalsIgnoreCase(getString(R.string.web_private))) {
            WebViewActivity.start(this, WebUrls.PRIVACY_URL, getString(R.string.web_private));
        }
    }

    /**
     * The dialog is built once with code 1001 and then reused. Each show sets keepVip and tracker
     * state 1, so a later purchase is tagged as a keep purchase.
     */
    private void showKeepVipDialog() {
        if (keepVipDialog == null) {
            keepVipDialog = PayKeepDialog.newInstance(getSupportFragmentManager(), 1001);
            keepVipDialog.setConfirmListener(this::onKeepVipConfirm);
        }
        keepVipDialog.showDialog();
        keepVip = true;
        PaySourceTracker.getInstance().setVipState(1);
    }

    /**
     * Confirming the keep offer closes the dialog and then the screen, and the screen's close goes
     * through finish.
     */
    private void onKeepVipConfirm(View v) {
        keepVipDialog.dismiss();
        finish();
    }


    /**
     * Loops the guide view's size and alpha once a second while the animated value runs from 1.0
     * to 1.4. At 1.0 the width is baseWidth and the alpha is (1.4-1.0)*1.2 = 0.48. At 1.4 the
     * alpha reaches 0 and the height is 1.4 times its starting height.
     */
    private void startBannerAnimation() {

        int animationDp = 45;
        float baseScale = 1.0f;
        float endScale = 1.4f;
        // Example: on a 1080px-wide screen where dpToPx(20) is 60, baseWidth is 0.88*1080 - 60 =
        // 890.4px.
        final float baseWidth = 0.88f * DeviceUtils.getScreenWidthDefault() - DeviceUtils.dpToPx(20);
        bannerAnimator = ValueAnimator.ofFloat(baseScale, endScale);
        // Every frame changes this one params object and reapplies it with setLayoutParams, which
        // makes the view lay itself out again.
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((CardPagerBinding) viewBinding).viewGuide.getLayoutParams();
        bannerAnimator.addUpdateListener((value) -> {
            float animatedValue = (float) value.getAnimatedValue();
            float newWidth = baseWidth + (animatedValue - baseScale) * DeviceUtils.dpToPx((int) (animatedValue * animationDp));
            layoutParams.width = (int) newWidth;
            // The height keeps a 45/335 ratio to baseWidth, scaled by the animated value, so it
            // grows in step with the width.
            layoutParams.height = (int) (baseWidth / 335 * animationDp * animatedValue);

            ((CardPagerBinding) viewBinding).viewGuide.setAlpha((endScale - animatedValue) * 1.2f);
            ((CardPagerBinding) viewBinding).viewGuide.setLayoutParams(layoutParams);
        });
        // The animator never stops by itself; onDestroy removes its listeners and cancels it.
        bannerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bannerAnimator.setRepeatMode(ValueAnimator.INFINITE);
        bannerAnimator.setDuration(1000);
        bannerAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        bannerAnimator.start();
    }

    /**
     * Logs k_vip_click, plus the new-user confirm event when position is 10000, before checking
     * the pages. With no pages it returns and nothing is bought. Otherwise only the first active
     * SubscriptionFragment is used: type 1 goes to Google, 10 to gems, and any other type to the
     * presenter purchase.
     */
    private void onBuyClick(View v) {
        EventTracker.getInstance().trackSimpleEvent("k_vip_click");
        // Position 10000 marks the new-user entry; finish logs the matching cancel event for it.
        if (position == 10000) {
            AnalyticsTracker.getInstance().logEvent("vip_buy_new_user_window_confirm");
            StatsAnalytics.getInstance().logEvent("vip_buy_new_user_window_confirm");
        }

        Map<String, Object> eventMap = new HashMap<>();
        if (fragments == null || fragments.size() == 0) {
            return;
        }

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (!(fragment instanceof SubscriptionFragment)) {
                continue;
            }
            SubscriptionFragment subscriptionFragment = (SubscriptionFragment) fragment;
            if (!subscriptionFragment.isActive()) {
                continue;
            }
            if (subscriptionFragment.getFromType() == 1) {
                eventMap.put("af_channel", "GOOGLE");
                payWithGoogle(subscriptionFragment);
            } else if (subscriptionFragment.getFromType() == 10) {
                eventMap.put("af_channel", "Nimbus");
                payWithGems(subscriptionFragment);
            } else {
                eventMap.put("af_channel", "PAYPAL");
                // The fragment title is kept so that onAgreementLoaded can show it as the web page
                // title.
                paypalProductId = subscriptionFragment.getFromTitle();
                payWithPaypal(subscriptionFragment);
            }
            // vip_click is sent after the pay call has been started, carrying the channel plus the
            // source and keep tag when present.
            if (!TextUtils.isEmpty(source)) {
                eventMap.put("source", source);
            }
            if (keepVip) {
                eventMap.put("sub_source", "keep_vip");
            }
            StatsReporter.getInstance().report("vip_click", eventMap);
            AnalyticsTracker.getInstance().logEvent("vip_click", eventMap);
            StatsAnalytics.getInstance().logEvent("vip_click", eventMap);
            break;
        }

    }


    /**
     * Needs a selected plan, otherwise it does nothing. It sends the plan id to payGems and shows
     * the loading dialog, which stays up until dismissLoading is called.
     */
    private void payWithGems(SubscriptionFragment fragment) {
        if (fragment == null) {
            return;
        }

        SubscriptionPlan selectSku = fragment.getSelectedSku();
        if (selectSku == null) {
            return;
        }

        MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_gem_continue");
        reportSkuContinue(selectSku.getPlatformProductId());
        int planId = selectSku.getPlanId();
        ((SubscriptionContract.SubscriptionPresenter) presenter).payGems(planId);
        loadingDialog.showDialog();
    }

    /**
     * Needs a selected plan. It passes the plan's platform product id and plan id, the source, and
     * 1 if the keep dialog was shown (else 0) to the presenter's purchase.
     */
    private void payWithPaypal(SubscriptionFragment fragment) {

        if (fragment == null) {
            return;
        }

        SubscriptionPlan selectSku = fragment.getSelectedSku();
        if (selectSku == null) {
            return;
        }
        String platformProductId = selectSku.getPlatformProductId();

        reportSkuContinue(platformProductId);
        ((SubscriptionContract.SubscriptionPresenter) presenter).purchase(platformProductId, selectSku.getPlanId(), source, keepVip ? 1 : 0);
        loadingDialog.showDialog();
    }

    /**
     * Builds one page and one tab per product, in list order. Products with limit type 1 are
     * skipped unless the stored pay SDK set holds their id. Example: ids 1, 5 and 10, where 5 has
     * limit type 1 and the set holds only "1", give two tabs, for 1 and 10. If every product is
     * filtered out, the pager has zero pages.
     */
    private void setupTabs(ArrayList<GemListResponse.ProductItem> productItems) {
        if (productItems.size() == 0) {
            return;
        }
        tabs = new ArrayList<>();
        fragments = new ArrayList<>();
        Set<String> sdkSet = AppPrefs.getInstance().getPaySdkSet();
        for (int i = 0; i < productItems.size(); i++) {
            GemListResponse.ProductItem item = productItems.get(i);
            if (item.getLimitType() == 1 && !sdkSet.contains(String.valueOf(item.getId()))) {
                continue;
            }
            String title = item.getChannelName();
            Fragment fragment = SubscriptionFragment.newInstance(item.getId(), title);
            fragments.add(fragment);
            TabBean tab = new TabBean();
            tab.setChannelName(title);
            tab.setChannelType(item.getChannelType());
            tab.setSelectColor(item.getSelectColor());
            tab.setIconUrl(item.getIconUrl());
            tabs.add(tab);
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        ((CardPagerBinding) viewBinding).payViewPager.setOffscreenPageLimit(2);
        ((CardPagerBinding) viewBinding).payViewPager.setAdapter(adapter);

        // With START_TYPE "10", the tab index of the first shown product whose id is 10 becomes the starting
        // tab. Otherwise currentTab keeps its value, which is 0 on a new instance.
        if ("10".equals(startType)) {
            // Repeats the same filter so that tabIndex counts only shown products and matches
            // fragment positions. In the example above, id 10 lands on tab 1.
            int tabIndex = 0;
            for (int i = 0; i < productItems.size(); i++) {
                GemListResponse.ProductItem item = productItems.get(i);
                if (item.getLimitType() == 1 && !sdkSet.contains(String.valueOf(item.getId()))) {
                    continue;
                }
                if (item.getId() == 10) {
                    currentTab = tabIndex;
                    break;
                } else {
                    // A shown product that comes before the match puts currentTab back to 0, so
                    // when id 10 is absent the start tab is 0.
                    if (currentTab != 0) {
                        currentTab = 0;
                    }
                }
                tabIndex++;
            }
        }

        // Changes the footer for the selected channel. Google shows the clickable agreement text,
        // gems its own text, and any other channel its text plus the bonus link; the bonus link is
        // hidden first on every selection.
        ViewPager.OnPageChangeListener tabListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int index, float offset, int offsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                ((CardPagerBinding) viewBinding).tvViewBonus.setVisibility(View.GONE);
                // Guards against a page index with no matching fragment.
                if (fragments.size() > 0 && fragments.size() > position) {
                    Fragment fragment = fragments.get(position);
                    if (fragment instanceof SubscriptionFragment) {
                        int type = ((SubscriptionFragment) fragment).getFromType();
                        switch (type) {
                            case 1:
                                ((CardPagerBinding) viewBinding).tvContent.setText(SpannableHelper.buildClickableText(getString(R.string.pay_gp_content),
                                    new String[]{getString(R.string.web_service), getString(R.string.web_private)}, 0xff8c64ff, this::onAgreementClick, ((CardPagerBinding) viewBinding).tvContent));
                                break;
                            case 10:
                                ((CardPagerBinding) viewBinding).tvContent.setText(R.string.pay_gems_content);
                                break;
                            default:
                                ((CardPagerBinding) viewBinding).tvContent.setText(R.string.pay_other_content);
                                ((CardPagerBinding) viewBinding).tvViewBonus.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            }

            // Resolves the this::onAgreementClick reference in case 1, so the Activity is passed
            // explicitly as SubscriptionActivity.this.
            private void onAgreementClick(String text) {
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (text.equalsIgnoreCase(getString(R.string.web_service))) {
                    WebViewActivity.start(SubscriptionActivity.this, WebUrls.TERMS_URL, getString(R.string.web_service));
                } else if (text.equalsIgnoreCase(getString(R.string.web_private))) {
                    WebViewActivity.start(SubscriptionActivity.this, WebUrls.PRIVACY_URL, getString(R.string.web_private));
                }
            }
        };
        ((CardPagerBinding) viewBinding).payViewPager.addOnPageChangeListener(tabListener);
        ((CardPagerBinding) viewBinding).payViewPager.setCurrentItem(currentTab);
        // ViewPager reports onPageSelected only when the item changes, so on a new pager starting
        // at tab 0 it would never fire; calling it directly sets the footer for the first tab.
        tabListener.onPageSelected(currentTab);
        // The tab strip reads the tabs list, so it is filled only after the loop above has built
        // it.
        PayTabViews.setupPayTabs(((CardPagerBinding) viewBinding).tabLayout, tabs);
        ((CardPagerBinding) viewBinding).tabLayout.setViewPager(((CardPagerBinding) viewBinding).payViewPager);
    }

    /**
     * Missing extras give position 0 and startType null; an exception is printed and leaves those
     * fields as they were.
     */
    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        try {
            Intent intent = getIntent();
            position = intent.getIntExtra("POSITION", 0);
            startType = intent.getStringExtra("START_TYPE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops rotation while the screen is hidden, except when finishing; onDestroy disposes the
     * timer in that case.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!isFinishing()) {
            pauseBannerTimer();
        }
    }

    /**
     * startBannerTimer disposes any earlier timer first, so repeated resumes never leave two
     * timers running.
     */
    @Override
    public void onResume() {
        super.onResume();
        startBannerTimer();
    }

    /**
     * The starting item is size*1000+position, e.g. 7*1000+3 = 7003, whose dot slot is 7003 % 7 =
     * 3. The dots are built after this so they can read that current item.
     */
    private void setupBanner() {

        bannerPositions = new ArrayList<>();
        bannerPositions.add(0);
        bannerPositions.add(1);
        bannerPositions.add(2);
        bannerPositions.add(3);
        bannerPositions.add(4);
        bannerPositions.add(5);
        bannerPositions.add(6);

        bannerAdapter = new BannerAdapter(this.bannerPositions);
        ((CardPagerBinding) viewBinding).viewPager.setAdapter(bannerAdapter);
        ((CardPagerBinding) viewBinding).viewPager.addOnPageChangeListener(this);
        ((CardPagerBinding) viewBinding).viewPager.setCurrentItem(bannerPositions.size() * 1000 + position);

        setupBannerIndicators();
    }

    /**
     * Called on each timer tick; it moves one item forward only while the adapter reports auto
     * play and there are banner positions.
     */
    public void scrollBannerNext() {

        if (bannerAdapter == null) {
            return;
        }
        if (!bannerAdapter.isAutoPlay()) {
            return;
        }

        if (bannerPositions.size() <= 0) {
            return;
        }
        int index = ((CardPagerBinding) viewBinding).viewPager.getCurrentItem() + 1;
        // Once the index reaches bannerAdapter.getCount() the banner wraps to item 0.
        if (index >= bannerAdapter.getCount()) {
            index = 0;
        }
        ((CardPagerBinding) viewBinding).viewPager.setCurrentItem(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Maps the pager's raw index onto a dot slot with the modulus.
     */
    @Override
    public void onPageSelected(int position) {
        updateBannerIndicator(position % bannerPositions.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Rebuilds one dot per banner position. The selected dot uses its drawable's own size and the
     * others are 4dp squares, each with a 4dp right margin; the selected slot is the current item
     * modulo the count.
     */
    private void setupBannerIndicators() {
        ((CardPagerBinding) viewBinding).dotContainer.removeAllViews();
        int count = bannerPositions.size();
        int selected = ((CardPagerBinding) viewBinding).viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(this);
            int dpMargin = DeviceUtils.dpToPx(4);

            LinearLayout.LayoutParams params;
            dot.setBackgroundResource(R.drawable.subscription_banner_tab);
            if (selected % count == i) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(dpMargin, dpMargin);
            }
            params.rightMargin = dpMargin;
            ((CardPagerBinding) viewBinding).dotContainer.addView(dot, params);
            dot.setSelected(selected % count == i);
        }
    }

    /**
     * Applies the same sizing rule as setupBannerIndicators to the existing dots, reusing their
     * params; with no dots it does nothing.
     */
    private void updateBannerIndicator(int selected) {
        int childCount = ((CardPagerBinding) viewBinding).dotContainer.getChildCount();
        if (childCount <= 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View view = ((CardPagerBinding) viewBinding).dotContainer.getChildAt(i);
            int dp = DeviceUtils.dpToPx(4);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (selected == i) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = dp;
                params.height = dp;
            }
            view.setLayoutParams(params);
            view.setSelected(selected == i);
        }
    }

    /**
     * Handles EventBus string commands: start or stop the banner timer, or close after a PayPal
     * success. Other strings do nothing.
     */
    @Override
    @org.greenrobot.eventbus.Subscribe
    public void onMessageEvent(String event) {
        switch (event) {
            case "START_ONLINE_BANNER_TIMER":
                startBannerTimer();
                break;
            case "STOP_ONLINE_BANNER_TIMER":
                pauseBannerTimer();
                break;
            case "EVENT_PAYPAL_SUCCESS":
                finish();
                break;
        }

    }


    /**
     * Disposes the current timer; startBannerTimer calls this first so the old subscription is
     * released before a new one is set.
     */
    private void pauseBannerTimer() {
        RxUtils.dispose(this.bannerTimer);
    }

    private void startBannerTimer() {
        pauseBannerTimer();
        // First tick after 3 seconds, then every 3 seconds, on the main thread. In RxJava an error
        // ends the stream, so after ignoreError runs the banner stops until the timer is started
        // again.
        this.bannerTimer = Observable.interval(3, 3, TimeUnit.SECONDS).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onBannerTick, SubscriptionActivity::ignoreError);
    }

    private void onBannerTick(Long tick) throws Exception {
        scrollBannerNext();
    }

    private static void ignoreError(Throwable error) throws Exception {
    }

    /**
     * Runs on the main thread. A successful purchase is reported, shown in a toast and closes the
     * screen; a failed event leaves it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseEvent event) {
        if (event.getSuccess()) {
            PurchaseReporter.reportPurchase(event.getPurchase());
            InAppToastHelper.showToast(false, ResourceUtils.getResources().getString(R.string.toast_membership_purchased), R.drawable.icon_new_correct);
            finish();
        }
    }

    /**
     * Copies the fragment's sku ids and returns if there are none or no plan is selected. It then
     * searches BillingManager.purchases for an entry whose b() equals the plan's product id;
     * skuDetails is set back to null after each miss, so with no match it stays null and a service
     * error toast appears. On a match it reports the click, stores the source and starts the
     * billing flow.
     */
    private void payWithGoogle(SubscriptionFragment fragment) {
        if (fragment == null) {
            return;
        }

        SubscriptionPlan selectSku = fragment.getSelectedSku();
        skuIds.clear();
        List<String> subscriptionSkus = fragment.getSkuIds();
        skuIds.addAll(subscriptionSkus);
        if (skuIds.size() == 0 || selectSku == null) {
            return;
        }

        String sku = selectSku.getProductId();
        BillingManager billingManager = BillingManager.getInstance(this);
        com.android.billingclient.api.m skuDetails = null;
        if (billingManager.purchases != null && billingManager.purchases.size() > 0) {
            for (int i = 0; i < billingManager.purchases.size(); i++) {
                skuDetails = billingManager.purchases.get(i);
                if (TextUtils.equals(sku, skuDetails.b())) {
                    break;
                }
                skuDetails = null;
            }
        }
        if (skuDetails == null) {
            InAppToastHelper.showToast(false, getResources().getString(R.string.toast_service_error), R.drawable.icon_new_fault);
            return;
        }

        reportSkuContinue(sku);
        PaySourceTracker.getInstance().setVipSource(source);
        billingManager.launchPurchaseFlow(this, skuDetails, null);
    }

    /**
     * Every close path goes through here. showInterstitialAd skips the ad once isFinishing is
     * true, so it must run before super.finish.
     */
    @Override
    public void finish() {
        if (position == 10000) {
            AnalyticsTracker.getInstance().logEvent("vip_buy_new_user_window_cancel");
            StatsAnalytics.getInstance().logEvent("vip_buy_new_user_window_cancel");
        }

        Context context = SocialApplication.getAppContext();
        MobclickAgent.onEvent(context, "vip_dialog_close");
        showInterstitialAd();
        super.finish();
        // Posted on every close, including after a successful purchase.
        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_FINISH_CALLING_NO_VIP");
        overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
    }

    /**
     * Stops the animator and timer, sets startType to "" and currentTab to 0, and ends the
     * BillingManager connection.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAnimator != null) {
            bannerAnimator.removeAllListeners();
            bannerAnimator.cancel();
        }
        pauseBannerTimer();
        startType = "";
        currentTab = 0;
        BillingManager manager = BillingManager.getInstance(this);
        manager.endConnection();
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismissAllowingStateLoss();
    }

    /**
     * Opens the returned URL with paypalProductId as the page title; an empty URL shows a service
     * error toast instead.
     */
    @Override
    public void onAgreementLoaded(ApiResponse<ServiceResponse> response) {
        if (response == null) {
            return;
        }
        ServiceResponse serviceResponse = response.getData();
        String url = serviceResponse.getUrl();
        if (TextUtils.isEmpty(url)) {
            InAppToastHelper.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
            return;
        }
        WebViewActivity.start(SocialApplication.getAppContext(), url, paypalProductId);
    }

    /**
     * Saves every fresh list to the cache, but builds tabs only when setupViews found none cached.
     */
    @Override
    public void onProductsLoaded(ApiResponse<GemListResponse> response) {
        if (response != null && response.getData().getList() != null) {
            ProductCache.getInstance().saveProducts(response.getData().getList());
            if (!hasTabs) {
                setupTabs(response.getData().getList());
            }
        }
    }

    /**
     * Code 200 closes the screen with a success toast and 1003 opens the exchange dialog; any
     * other code does nothing.
     */
    @Override
    public void onExchangeResult(ApiResponse<String> response) {
        if (response == null) {
            return;
        }
        if (response.getCode() == 200) {
            InAppToastHelper.showToast(false, getString(R.string.toast_exchange_vip), R.drawable.icon_new_correct);
            finish();
        }
        if (response.getCode() == 1003) {
            showExchangeDialog();
        }
    }

    /**
     * The dialog is built once; its listeners are set again on every show.
     */
    private void showExchangeDialog() {
        if (exchangeDialog == null) {
            exchangeDialog = MessageDialog.newInstance(getSupportFragmentManager(), true, true,
                getString(R.string.exchange_dialog_title), getString(R.string.exchange_dialog_content), getString(R.string.exchange_dialog_ok), getString(R.string.exchange_dialog_cancel));
        }
        exchangeDialog.setCancelListener(this::onExchangeDismiss);
        exchangeDialog.setOkListener(this::onExchangeConfirm);
        exchangeDialog.showDialog();
    }

    private void onExchangeDismiss(View v) {
        exchangeDialog.dismiss();
    }

    /**
     * Opens the coin screen, then closes the dialog and this screen.
     */
    private void onExchangeConfirm(View v) {
        ADGetCoinActivity.start(this);
        exchangeDialog.dismiss();
        finish();
    }

    @Override
    public Context getActivityContext() {
        return SubscriptionActivity.this.context;
    }

    /**
     * Skipped entirely when ads are disabled. Otherwise it rolls a random number and shows the ad
     * only if today's count is under the limit and the screen is not already finishing or
     * destroyed.
     */
    private void showInterstitialAd() {
        if (AdManager2.isAdDisabled()) {
            return;
        }

        MobclickAgent.onEvent(this, "inter_vip_finish");

        boolean isShowAd = false;

        int random = AdRandom.randomInRange(0, 100);
        long adInterVipRate = AppPrefs.getInstance().getAdInterVipRate();
        long adInterVipToday = AppPrefs.getInstance().getAdInterVipToday();
        long adInterVipLimit = AppPrefs.getInstance().getAdInterVipLimit();
        // An ad is shown only while today's count is below the limit and the roll is below the
        // rate; with a rate of 30, rolls 0 to 29 pass.
        if (adInterVipToday < adInterVipLimit && random < adInterVipRate) {
            isShowAd = true;
        }
        IMLogger.info("ad vip", "adInterVipRate = " + adInterVipRate);
        IMLogger.info("ad vip", "adInterVipToday = " + adInterVipToday);
        IMLogger.info("ad vip", "adInterVipLimit = " + adInterVipLimit);
        IMLogger.info("ad vip", "random = " + random);
        IMLogger.info("ad vip", "isShowAd = " + isShowAd);

        if (isShowAd && !isDestroyed() && !isFinishing()) {
            MobclickAgent.onEvent(this, "inter_vip_show");
            // 有可能会打开失败,失败则自己关闭
            if (AdManager2.getInstance(this).isInterstitialReady("PLACEMENT_INTER_VIP")) {
                // When the ad state changes, the placement is loaded again so an ad is ready for
                // the next close.
                AdManager2.getInstance(this).registerAdCallback("PLACEMENT_INTER_VIP", new AdManager2.AdListener() {
                    @Override
                    public void onAdStateChanged(boolean isCompleted) {
                        AdManager2.getInstance(SubscriptionActivity.this).loadInterstitial("PLACEMENT_INTER_VIP");
                    }

                    @Override
                    public void onAdClosedChanged(boolean isCompleted) {

                    }
                });
                AdManager2.getInstance(this).showInterstitial("PLACEMENT_INTER_VIP");
                // The daily count grows only when an ad was actually shown.
                AppPrefs.getInstance().incrementAdInterVipToday();
                MobclickAgent.onEvent(this, "inter_vip_show_success");
            } else {
                // When the ad is not loaded, one is loaded for a later close and the failure is
                // logged instead.
                AdManager2.getInstance(this).loadInterstitial("PLACEMENT_INTER_VIP");
                MobclickAgent.onEvent(this, "inter_vip_show_failed");
            }
        }
    }

    /**
     * An empty product id is not reported.
     */
    private void reportSkuContinue(String platformProductId) {
        if (TextUtils.isEmpty(platformProductId)) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("platformProductId", platformProductId);
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_item_continue", map);
    }

    /**
     * Uses the same switch as onCloseClick: 1 shows the keep dialog, and any other value goes back
     * as usual.
     */
    @Override
    public void handleBackPressed() {
        if (AppPrefs.getInstance().getBuyVipCloseWindowsSwitch() != 1L) {
            super.handleBackPressed();
        } else {
            showKeepVipDialog();
        }
    }

    @Override
    public void onNoop() {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    /**
     * Serves pages from the list passed to setFragments, with titles from the outer tabs list at
     * the same index. getCount reads that list, so setFragments must be called before the adapter
     * is attached.
     */
    private class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private ArrayList<Fragment> fragments;

        public void setFragments(ArrayList<Fragment> fragments) {
            this.fragments = fragments;
        }

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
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
