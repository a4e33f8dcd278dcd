/*
 * Presents a time-limited gem offer. It loads the offer for the current pay type through the
 * presenter and shows the first gem item and the first payment method. A countdown text is kept
 * current from CountdownEvent posts. On confirm, pay type 1 buys through BillingManager, whose
 * product details are queried once billing is ready and must contain skuId. Any other pay type has
 * the presenter create an order, and the returned URL opens in a web page. Picking another method
 * in GemsMethodDialog posts a PaymentSelectedEvent that reloads the offer for that type.
 */
package com.prisatec.android.ui.limited;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Toast;

import com.android.billingclient.api.k;
import com.android.billingclient.api.m;
import com.bumptech.glide.Glide;
import com.gaga.stats.analytics.reporter.StatsReporter;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.analytics.EventTracker;
import com.prisatec.android.base.BaseActivity2;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.common.web.WebViewActivity;
import com.prisatec.android.binding.ActivityLimitedGemsBinding;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.GemListResponse;
import com.prisatec.android.network.model.GemsListData;
import com.prisatec.android.network.model.ServiceResponse;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.prefs.GemsTimeConfig;
import com.prisatec.android.prefs.PurchaseCache;
import com.prisatec.android.ui.dialog.PayKeepDialog;
import com.prisatec.android.ui.limited.contract.LimitedContract;
import com.prisatec.android.ui.limited.helper.LimitedGemsHelper;
import com.prisatec.android.ui.limited.presenter.LimitedGemsPresenter;
import com.prisatec.android.ui.pay.BillingManager;
import com.prisatec.android.ui.pay.PurchaseEvent;
import com.prisatec.android.ui.pay.PurchaseReporter;
import com.prisatec.android.ui.subscription.PurchaseFailedEvent;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.Logger;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.SvgaLoader;
import com.prisatec.android.widget.LoadingDialog;
import com.prisatec.android.widget.tab.CustomTabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LimitedGemsActivity extends BaseActivity2<ActivityLimitedGemsBinding, LimitedContract.LimitedPresenter> implements
  LimitedContract.LimitedView, BillingManager.BillingListener {

  /**
   * Shows minutes, seconds and milliseconds with at least two digits; hours are dropped. With UTC
   * set, 65250 formats as 01:05:250, and 3725000 (one hour, two minutes, five seconds) as
   * 02:05:00.
   */
  private SimpleDateFormat countdownFormat = new SimpleDateFormat("mm:ss:SS", Locale.getDefault());
  /**
   * One Date is reused for every countdown update rather than allocating one per tick.
   */
  private Date countdownDate = new Date();
  /**
   * Holds 0 until the loaded offer or a PaymentSelectedEvent sets it; the value 1 selects the
   * billing path.
   */
  private int payType;
  private LoadingDialog loadingDialog;
  private PayKeepDialog confirmDialog;
  private GemsListData.GemItem gemsInfo;
  private String skuId;
  private String webTitle;
  private BillingManager billingManager;
  private List<String> skuIds = new ArrayList<>();
  /**
   * Filled from the gem item's id, not its gem count, and passed as the second argument of
   * createOrder.
   */
  private int gemCount;
  /**
   * Turns true once the keep dialog has been shown. It makes later confirm events carry sub_source
   * keep_limit and sends 1 to createOrder.
   */
  private boolean keepLimit;
  /**
   * Stays null unless trackGemShow picks a label. The timer check runs second, so
   * gems_default_limit wins when both conditions hold.
   */
  private String source;
  /**
   * Makes the save-badge pulse play only on the first bind, not on each later price refresh.
   */
  private boolean animated;

  public static void start(Context context) {
    Intent intent = new Intent(context, LimitedGemsActivity.class);
    // The platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
    // is not an activity.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
    // UTC stops the formatter from adding the device's zone offset, so the value reads as elapsed
    // time rather than clock time.
    countdownFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  @Override
  protected void initView() {
    setupWindow();
    trackGemShow();

    MobclickAgent.onEvent(SocialApplication.getAppContext(), "gem_first_discount_window_show");
    AnalyticsTracker.getInstance().logEvent("gem_first_discount_window_show");
    binding.ivClose.setOnClickListener(view -> onBackClick(view));
    loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());
    SvgaLoader.load("biao.svga", binding.svgaImage);
    binding.svgaImage.setLoops(-1);
    // Shows the stored remaining time at once, before any CountdownEvent arrives.
    updateCountdown(GemsTimeConfig.getInstance().getRemainingTime());
    // The first request uses payType as it stands (0 by default). handleGemsInfo then takes the
    // type of the first returned method.
    presenter.loadTimeLimit(payType);

    binding.btnConfirm.setOnClickListener(view -> onConfirmClick(view));
  }

  private void onConfirmClick(View view) {
    submitOrder();
  }

  private void onBackClick(View view) {
    // A switch value of 1 routes closing through the keep dialog; any other value closes at once,
    // the same rule handleBack applies.
    if (AppPrefs.getInstance().getBuyActivityCloseWindowsSwitch() == 1) {
      showConfirmDialog();
    } else {
      finish();
    }
  }

  private void playScaleAnimation() {
    // Scales the badge to 120 percent, back to normal, to 80 percent and back within 500 ms, a
    // single pulse.
    PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f, 0.8f, 1f);
    PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f, 0.8f, 1f);
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(binding.layoutSave, pvhScaleX, pvhScaleY)
      .setDuration(500);
    animator.setInterpolator(new AccelerateInterpolator());
    animator.start();
  }

  private void trackGemShow() {
    // gem_show is sent only when this switch is 1 and one of the two checks below has set source.
    if (AppPrefs.getInstance().getGemBuyFirstChargeDiscountWindowSwitch() == 1) {
      Map<String, Object> params = new HashMap<>();
      if (AppPrefs.getInstance().getUserInfo().getFirstChargeFlag() == 1) {
        source = "gems_first_limit";
      }
      if (LimitedGemsHelper.getInstance().isTimerRunning()) {
        source = "gems_default_limit";
      }
      if (!TextUtils.isEmpty(source)) {
        params.put("source", source);
        AnalyticsTracker.getInstance().logEvent("gem_show", params);
        StatsReporter.getInstance().logStringEvent("gem_show", params);
      }
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_limited_gems;
  }

  protected LimitedContract.LimitedPresenter createLimitedPresenter() {
    return new LimitedGemsPresenter();
  }

  @Override
  protected BaseContract.BasePresenter createPresenter() {
    return createLimitedPresenter();
  }

  @Override
  protected boolean useEventBus() {
    // The @Subscribe handlers below rely on this returning true.
    return true;
  }

  private void submitOrder() {
    HashMap<String, String> params = new HashMap<>();
    params.put("type", String.valueOf(payType));
    MobclickAgent.onEvent(SocialApplication.getAppContext(), "offer_goods_submit", params);
    if (!TextUtils.isEmpty(source)) {
      Map<String, Object> params2 = new HashMap<>();
      params2.put("source", source);
      if (keepLimit) {
        params2.put("sub_source", "keep_limit");
      }
      AnalyticsTracker.getInstance().logEvent("gem_first_discount_window_confirm", params2);
      StatsReporter.getInstance().logStringEvent("gem_first_discount_window_confirm", params2);
    }

    MobclickAgent.onEvent(SocialApplication.getInstance(), "gem_first_discount_window_confirm");
    if (isBillingMode()) {
      m detail = null;

      if (billingManager != null) {

        // Searches the details that the billing query added for an entry whose p.b() equals skuId.
        // With no match, such as before the query has finished or after it failed, a service error
        // toast is shown and no purchase is launched.
        if (billingManager.purchases != null && billingManager.purchases.size() > 0) {
          for (int i = 0; i < billingManager.purchases.size(); i++) {
            m p = billingManager.purchases.get(i);
            if (TextUtils.equals(skuId, p.b())) {
              detail = p;
              break;
            }
          }
        }
      }

      if (detail == null) {
        InAppToastHelper.showToast(false, getResources().getString(R.string.toast_service_error), R.drawable.icon_new_fault);
        return;
      }
      billingManager.launchPurchaseFlow(this, detail, null);
    } else {
      // keepLimit is sent as 1 or 0, and the loading dialog stays up until hideLoading is called.
      presenter.createOrder(skuId, gemCount, source, keepLimit ? 1 : 0);
      loadingDialog.showDialog();
    }
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {
    loadingDialog.dismissAllowingStateLoss();
  }

  @Override
  public void showError() {

  }

  @Override
  public void showEmpty() {

  }

  @Override
  public void finish() {
    super.finish();
    // Runs after super.finish so the exit uses the dialog animations. Every finish, including the
    // one after the keep dialog, logs a cancel event.
    overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
    AnalyticsTracker.getInstance().logEvent("gem_first_discount_window_cancel");
    MobclickAgent.onEvent(SocialApplication.getAppContext(), "gem_first_discount_window_cancel");
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onLimitedGemsEvent(CountdownEvent event) {
    if (event == null) {
      return;
    }
    updateCountdown(event.getTime());
  }

  private void updateCountdown(long time) {
    // A negative time hides the countdown block as INVISIBLE, so the layout keeps its space.
    if (time < 0) {
      binding.layoutCountdown.setVisibility(View.INVISIBLE);
    } else {
      countdownDate.setTime(time);
      binding.tvCountdown.setText(countdownFormat.format(countdownDate));
    }
  }

  @Override
  public void showTimeLimitList(ApiResponse<GemsListData> response) {
    // handleGemsInfo updates gemsInfo first, so the bind below shows the new item; a null response
    // leaves the previous item in place.
    handleGemsInfo(response);
    bindGemsInfo(gemsInfo);
  }

  @Override
  public void showOrderResult(ApiResponse<ServiceResponse> response) {
    if (response != null) {
      // An empty URL produces a service error toast instead of opening a page.
      String url = response.getData().getUrl();
      if (TextUtils.isEmpty(url)) {
        InAppToastHelper.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
        return;
      }
      // webTitle stays null until a method is picked in the dialog.
      WebViewActivity.start(SocialApplication.getAppContext(), url, webTitle);
    }
  }

  private void handleGemsInfo(ApiResponse<GemsListData> response) {
    if (response != null) {
      ArrayList<GemListResponse.ProductItem> products = response.getData().getPayments();
      if (products != null && products.size() > 0) {
        // The first payment method is the default: it is marked selected, its icon and name fill
        // the header, and its type becomes payType.
        products.get(0).setSelected(true);
        // A bundled tab icon is used when the icon name maps to one (resource id above 0);
        // otherwise Glide loads the icon URL.
        int iconRes = CustomTabLayout.getTabIconRes(products.get(0).getIconName());
        if (iconRes > 0) {
          binding.ivPayment.setImageResource(iconRes);
        } else {
          Glide.with(this).load(products.get(0).getIconUrl()).into(binding.ivPayment);
        }
        binding.tvPayment.setText(products.get(0).getName());
        payType = products.get(0).getType();

        binding.layoutSwitchPayment.setOnClickListener(view -> onMethodSwitch(products, view));
        // With a single method there is nothing to switch to, so the switch row is hidden.
        if (products.size() == 1) {
          binding.layoutSwitchPayment.setVisibility(View.GONE);
        }
      }
      ArrayList<GemsListData.GemItem> gemsInfos = response.getData().getGemItems();
      if (gemsInfos != null && gemsInfos.size() > 0) {
        // Only the first gem item is offered. In billing mode its SKU becomes the id to query and
        // buy; otherwise its id becomes gemCount for the server order.
        gemsInfo = gemsInfos.get(0);
        if (isBillingMode()) {
          skuId = gemsInfo.getSkuId();
          skuIds.add(gemsInfo.getSkuId());
        } else {
          gemCount = gemsInfo.getId();
        }
        if (isBillingMode()) {
          billingManager = BillingManager.getInstance(SocialApplication.getAppContext());
          // Registers this activity for BillingManager callbacks such as onBillingReady.
          billingManager.setListener(this);
        }
      }
    }
  }

  private void onMethodSwitch(ArrayList<GemListResponse.ProductItem> products, View view) {
    MobclickAgent.onEvent(SocialApplication.getAppContext(), "offer_method_switch");
    GemsMethodDialog.newInstance(getSupportFragmentManager(), products).showDialog();
  }

  private void bindGemsInfo(GemsListData.GemItem gemsInfo) {
    if (gemsInfo == null) {
      return;
    }
    binding.tvGemCount.setText(String.valueOf(gemsInfo.getGemCount()));

    binding.tvPrice.setText(gemsInfo.getPrice());

    // An empty save value or "0" hides the badge. A value such as "20" shows the title_save string
    // filled with 20.
    if (TextUtils.isEmpty(gemsInfo.getSave()) || TextUtils.equals("0", gemsInfo.getSave())) {
      binding.layoutSave.setVisibility(View.INVISIBLE);
    } else {
      binding.layoutSave.setVisibility(View.VISIBLE);
      binding.tvSave.setText(ResourceUtils.getString(R.string.title_save, new Object[]{gemsInfo.getSave()}));
    }
    if (!animated) {
      animated = true;
      playScaleAnimation();
    }
  }

  @Override
  public Context getViewContext() {
    return context;
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onLimitedSelectPaymentEvent(PaymentSelectedEvent event) {
    if (event == null) {
      return;
    }
    payType = event.getPayType();
    // Stores the new type and reloads the offer for it; the title is kept for the order's web
    // page.
    presenter.loadTimeLimit(event.getPayType());
    webTitle = event.getTitle();
  }

  // Pay type 1 goes through the in-app billing flow
  private boolean isBillingMode() {
    return payType == 1;
  }

  @Override
  public void onBillingReady() {
    if (billingManager != null && billingManager.isConnected()) {
      // Asks for in-app product details for the SKUs collected in handleGemsInfo. A response whose
      // a() is 0 is treated as success.
      billingManager.querySkuDetails("inapp", skuIds, (responseCode, skuDetailsList) -> {
        if (responseCode.a() == 0) {
          Logger.logDebugTag("BillingManager", "skus : ok 1: " + skuDetailsList.size());
          if (skuDetailsList.size() > 0) {
            // Added to the manager's list, which submitOrder searches, and to the shared cache,
            // which refreshOwnedPurchases reads.
            billingManager.purchases.addAll(skuDetailsList);
            PurchaseCache.getInstance().addSkuDetails(skuDetailsList);
          }
          refreshOwnedPurchases();
          for (m p : skuDetailsList) {
            Logger.logDebugTag("BillingManager", "skus : ok 2: " + p.h() + " price " + p.e() + "\n" + p.toString());
          }
        } else {
          int errorCode = responseCode.a();
          Logger.logDebugTag("BillingManager", "skus2222 " + errorCode);

          HashMap<String, String> params = new HashMap<>();
          params.put("error_code", String.valueOf(errorCode));
          MobclickAgent.onEvent(SocialApplication.getAppContext(), "gems_purchase_failed", params);
          EventTracker.getInstance().trackEvent("gem_failed");
          AnalyticsTracker.getInstance().logEvent("gem_failed");

          // On a failed query the item is still bound, with the price the server sent.
          bindGemsInfo(gemsInfo);
        }
      });
    } else {
      // When billing is not connected, the server price is shown unchanged.
      bindGemsInfo(gemsInfo);
    }
  }

  private void refreshOwnedPurchases() {
    List<m> purchases = PurchaseCache.getInstance().getSkuDetails();
    if (!isBillingMode()) {
      return;
    }
    if (purchases == null || purchases.size() == 0) {
      return;
    }
    if (gemsInfo == null) {
      return;
    }
    for (m p : purchases) {
      // Matching ignores case. The matching entry's p.e() replaces the displayed price and marks
      // it loaded before the rebind.
      if (gemsInfo.getSkuId().equalsIgnoreCase(p.b())) {
        gemsInfo.setPrice(p.e());
        gemsInfo.setPriceLoaded(true);
      }
    }

    bindGemsInfo(gemsInfo);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PurchaseFailedEvent event) {
    Toast.makeText(SocialApplication.getAppContext(), R.string.toast_pay_failure, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onPurchaseConsumed(k purchase) {
  }

  @Override
  public void onConsumeFinished(String token, int result) {
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PurchaseEvent event) {
    // A non-null purchase is reported and confirmed with a toast.
    k purchase = event.getPurchase();
    if (purchase != null) {
      PurchaseReporter.reportPurchase(purchase);
      InAppToastHelper.showToast(false, ResourceUtils.getResources().getString(R.string.toast_diamond_purchased), R.drawable.icon_new_correct);
    }
  }

  private void showConfirmDialog() {
    // The keep dialog is built once and reused. Its confirm listener closes both the dialog and
    // this activity.
    if (confirmDialog == null) {
      confirmDialog = PayKeepDialog.newInstance(getSupportFragmentManager(), 1003);
      confirmDialog.setConfirmListener((View.OnClickListener) view -> onDialogCancel(view));
    }
    confirmDialog.showDialog();
    // Set when the dialog appears, so a purchase made afterwards is tagged as a kept offer.
    keepLimit = true;
  }

  private void onDialogCancel(View view) {
    confirmDialog.dismiss();
    finish();
  }

  @Override
  public void handleBack() {
    // Uses the same switch as onBackClick, so system back and the close button behave alike.
    if (AppPrefs.getInstance().getBuyActivityCloseWindowsSwitch() != 1) {
      super.handleBack();
    } else {
      showConfirmDialog();
    }
  }
}
