/*
 * Hosts the wallet screen: a gems page and a diamonds page in a ViewPager, opening on diamonds
 * when the "intent_type" extra is true. The activity listens on the EventBus. Exchange, user-info
 * and PayPal success messages make it fetch user info again; it stores the result in AppPrefs and
 * posts the wallet-changed message that both fragments use to refresh their counts. Closing by the
 * close button or by back depends on a preference switch, which can show a PayKeepDialog instead
 * of finishing. Purchase events are reported and confirmed with a toast.
 */
package com.prisatec.android.ui.wallets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cloud.im.ui.span.SpannableHelper;
import com.gaga.stats.analytics.core.StatsAnalytics;
import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.base.FragmentsAdapter;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.binding.ActivityWalletBinding;
import com.prisatec.android.config.WebUrls;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.dialog.PayKeepDialog;
import com.prisatec.android.ui.me.bean.UserInfo;
import com.prisatec.android.ui.order.OrderRecordsActivity;
import com.prisatec.android.ui.pay.PurchaseEvent;
import com.prisatec.android.ui.pay.PurchaseReporter;
import com.prisatec.android.ui.pay.PayTabViews;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.base.common.web.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletsActivity extends BaseActivity<ActivityWalletBinding> {


    /**
     * Holds at most one user-info request. It is disposed before a new request starts, when a
     * request ends, and in onDestroy.
     */
    private Disposable disposable;

    /**
     * Created the first time it is needed and reused after that, so repeated close attempts show
     * the same dialog.
     */
    private PayKeepDialog exchangeDialog;
    /**
     * Set by readIntent from the "intent_type" extra; setupViews reads it to choose the starting
     * page.
     */
    private boolean openDiamondsTab = false;

    public static void start(Context context) {
        context.startActivity(createIntent(context));

    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, WalletsActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void start(Context context, boolean isDiamonds) {
        context.startActivity(createIntent(context, isDiamonds));

    }

    public static Intent createIntent(Context context, boolean isDiamonds) {
        Intent intent = new Intent(context, WalletsActivity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // readIntent reads this same key back, with false as the default.
        intent.putExtra("intent_type", isDiamonds);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same animation pair that finish applies when the screen closes.
        overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
    }

    @Override
    protected void setupViews() {
        // The same event and source map go to both analytics trackers.
        Map<String, Object> map = new HashMap<>();
        map.put("source", "gems_me_wallet");
        AnalyticsTracker.getInstance().logEvent("gem_show", map);
        StatsAnalytics.getInstance().logEvent("gem_show", map);

        setupBaseViews();

        binding.imgClose.setOnClickListener(this::onCloseClick);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new GemsFragment());
        fragments.add(new DiamondsFragment());

        FragmentsAdapter pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments);
        // The offscreen limit of 2 keeps both fragments alive, so each can receive bus messages
        // while the other page is showing. The adapter set here is replaced below by one that also
        // supplies page titles.
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        String[] titles = new String[]{getString(R.string.title_gems), getString(R.string.title_diamonds)};
        // This adapter returns the same fragments as the one above, plus the titles from titles.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Index 1 is DiamondsFragment, because it was added second.
        if (openDiamondsTab)
            binding.viewPager.setCurrentItem(1);

        // The tab texts come from the same titles array that the pager uses, so each tab lines up
        // with its page.
        PayTabViews.setupTextTabs(binding.tabLayout, titles);
        binding.tabLayout.setViewPager(binding.viewPager);

        binding.tvOrderRecords.setOnClickListener(this::onRecordsClick);
        // The two link labels become clickable. openAgreement receives the clicked label and
        // chooses the page to open by comparing it with those labels.
        binding.tvAgreement.setText(SpannableHelper.buildClickableText(getString(R.string.pay_text),
                new String[]{getString(R.string.web_service), getString(R.string.web_private)},
                0xFF6883FF, this::openAgreement, binding.tvAgreement));

        // taller screens use a fixed aspect ratio for the card
        if (DeviceUtils.getScreenHeightDefault() >= 1920) {
            // The cast is guarded because only ConstraintLayout params have dimensionRatio.
            if (binding.clCard.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) binding.clCard.getLayoutParams()).dimensionRatio = "355:580";
            }
        }
    }

    private void onCloseClick(View view) {
        // When the switch is 1, the dialog is shown instead of finishing; handleBackPressed checks
        // the same value.
        if (AppPrefs.getInstance().getBuyGemsCloseWindowsSwitch() == 1L) {
            showExchangeDialog();
        } else {
            finish();
        }
    }

    private void onRecordsClick(View view) {
        OrderRecordsActivity.start(this);
    }

    private void openAgreement(String url) {
        // Empty text is ignored. The comparison is case-insensitive, and text that matches neither
        // label opens nothing.
        if (TextUtils.isEmpty(url))
            return;
        boolean isServiceClick = url.equalsIgnoreCase(getString(R.string.web_service));
        if (isServiceClick) {
            WebViewActivity.start(this, WebUrls.TERMS_URL, getString(R.string.web_service));
        } else {
            boolean isPrivateClick = url.equalsIgnoreCase(getString(R.string.web_private));
            if (isPrivateClick) {
                WebViewActivity.start(this, WebUrls.PRIVACY_URL, getString(R.string.web_private));
            }
        }
    }

    @Override
    protected void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            openDiamondsTab = intent.getBooleanExtra("intent_type", false);
        }
    }

    @Subscribe
    @Override
    public void onMessageEvent(String message) {
        // All three messages lead to the same user-info refresh; any other message is ignored.
        switch (message) {
            case "EVENT_EXCHANGE_SUCCESS":
            case "EVENT_ME_UPDATE_USER_INFO":
            case "EVENT_PAYPAL_SUCCESS":
                // The earlier request is disposed first, so when events arrive quickly only the
                // latest request is delivered. Each request sends a new random UUID and the
                // current time.
                RxUtils.dispose(disposable);
                disposable = ApiClient.getService().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onUserInfoLoaded, this::onUserInfoError);
                break;
            default:
                break;
        }
    }

    private void onUserInfoLoaded(ApiResponse response) throws Exception {
        // A null response or any code other than 200 leaves the stored user info as it is and
        // posts nothing. The disposable is cleared in both cases.
        if (ObjectUtils.isNotNull(response) && response.getCode() == 200) {
            AppPrefs.getInstance().setUserInfo((UserInfo) response.getData());
            // This post is what makes both fragments read the new gem and diamond counts.
            EventBus.getDefault().post("EVENT_UPDATE_WALLET_CHANGED");
        }
        RxUtils.dispose(disposable);
    }

    private void onUserInfoError(Throwable throwable) throws Exception {
        // Errors are dropped; the counts on screen stay as they were.
        RxUtils.dispose(disposable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected boolean shouldShowTitleBar() {
        return true;
    }

    //购买钻石成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseEvent purchaseEvent) {
        com.android.billingclient.api.k purchase = purchaseEvent.getPurchase();
        // A purchase event without a purchase is ignored, with no report and no toast.
        if (purchase == null)
            return;
        PurchaseReporter.reportPurchase(purchase);
        InAppToastHelper.showToast(false, ResourceUtils.getResources().getString(R.string.toast_diamond_purchased), R.drawable.icon_new_correct);
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops a pending user-info result from reaching the activity after it has
        // been destroyed.
        super.onDestroy();
        RxUtils.dispose(disposable);
    }

    private void showExchangeDialog() {
        if (exchangeDialog == null) {
            exchangeDialog = PayKeepDialog.newInstance(getSupportFragmentManager(), 1002);
            exchangeDialog.setConfirmListener(this::onDialogConfirm);
        }
        exchangeDialog.showDialog();
    }

    /**
     * Confirming the dialog closes it and then closes the wallet screen.
     */
    private void onDialogConfirm(View view) {
        exchangeDialog.dismiss();
        finish();
    }

    @Override
    public void handleBackPressed() {
        // The same switch as onCloseClick: back behaves normally unless the switch is 1.
        if (AppPrefs.getInstance().getBuyGemsCloseWindowsSwitch() != 1L) {
            super.handleBackPressed();
        } else {
            showExchangeDialog();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so that closing uses the same animation pair as opening.
        overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
    }
}
