/*
 * Full-screen activity that loads one MoPub native ad and renders it in a container, with Facebook
 * and Pangle renderers also registered. Back is ignored, and the close button is made visible 3000
 * ms after creation. A click on a shown ad, or the reload callback handed to the Facebook
 * renderer, requests a fresh ad and destroys the previous loader. onDestroy releases the current
 * ad and loader. Umeng events count load starts and successes.
 */
package com.prisatec.android.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MyFacebookAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.PangleAdRenderer;
import com.mopub.nativeads.PangleAdViewBinder;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.prefs.AppPrefs;

import java.util.EnumSet;

public class NativeInterActivity extends AppCompatActivity{

  private ProgressBar progressBar;
  private ImageView closeButton;
  private ViewGroup adContainer;
  /**
   * Current loader; replaced on every loadNativeAd call and destroyed on reload and in onDestroy.
   */
  private MoPubNative moPubNative;
  /**
   * Ad on screen; the previous ad is destroyed when a different one replaces it.
   */
  private NativeAd currentNativeAd;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.native_inter_activity);
    adContainer = (ViewGroup) findViewById(R.id.adLayout);
    closeButton = (ImageView) findViewById(R.id.close);
    progressBar = (ProgressBar) findViewById(R.id.progress);

    closeButton.setOnClickListener(view -> onCloseClicked(view));
    // With back disabled, this button is the activity's own way to finish.
    closeButton.postDelayed(() -> showCloseButton(), 3000L);

    loadNativeAd();
  }

  @Override public void onBackPressed() {
    //do nothing
  }

  /**
   * The null checks let this run even when no ad or loader was ever created.
   */
  @Override protected void onDestroy() {
    if (currentNativeAd != null) {
      currentNativeAd.destroy();
      currentNativeAd = null;
    }
    if (moPubNative != null) {
      moPubNative.destroy();
      moPubNative = null;
    }
    super.onDestroy();
  }

  private void onCloseClicked(View view) {
    finish();
  }

  private void showCloseButton() {
    closeButton.setVisibility(View.VISIBLE);
  }

  private void loadNativeAd() {
    // Returns before any request, so the progress bar is never hidden.
    if (AdManager2.isAdDisabled()) {
      return;
    }
    MobclickAgent.onEvent(this,"inter_profile_load_start");
    // The old loader is destroyed before a new one replaces it, so repeated reloads do not leave
    // earlier loaders requesting.
    if (moPubNative != null) {
      moPubNative.destroy();
    }
    MoPubNative mpn = new MoPubNative(this, AdIds.nativeInterUnitId,
        new NativeNetworkListener() {
          @Override public void onNativeLoad(NativeAd nativeAd) {
            super.onNativeLoad(nativeAd);
            AdLog.logInfo("MoPub native inter detail onNativeLoad");
            MobclickAgent.onEvent(NativeInterActivity.this,"inter_profile_load_success");
            showNativeAd(nativeAd);
          }

          // A failure is only logged; the progress bar stays and no retry is scheduled.
          @Override public void onNativeFail(NativeErrorCode errorCode) {
            super.onNativeFail(errorCode);
            AdLog.logInfo("MoPub Native inter detail onNativeFail error: " + errorCode.toString());
          }
        });

    // The three renderers bind the same view IDs (title, text, icon, main image, call to action),
    // each in its own layout.
    MoPubStaticNativeAdRenderer mopubRenderer =
        new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.native_ad_splash_mopub)
            .mainImageId(R.id.native_main_image)
            .iconImageId(R.id.native_icon_image)
            .titleId(R.id.native_title)
            .textId(R.id.native_text)
            .callToActionId(R.id.native_cta)
            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
            .build());

    // Compares a draw from AdRandom with the stored percentage; with a rate of 30, a draw of 12
    // gives true and a draw of 45 gives false. The flag goes to the Facebook renderer.
    boolean useOutRate = AdRandom.randomInRange(0, 100) < AppPrefs.getInstance().getAdNativeProfileOutRate();

    // The last argument calls reloadAd with the view the renderer passes back.
    MyFacebookAdRenderer facebookAdRenderer = new MyFacebookAdRenderer(
        new MyFacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_splash_facebook).titleId(R.id.native_title)
            .textId(R.id.native_text)
            .mediaViewId(R.id.native_main_image)
            .adIconViewId(R.id.native_icon_image)
            .adChoicesRelativeLayoutId(R.id.native_ad_choices_relative_layout)
            .advertiserNameId(R.id.native_title)
            .callToActionId(R.id.native_cta)
            .build(), useOutRate, view -> reloadAd(view));

    PangleAdRenderer pangleAdRenderer = new PangleAdRenderer(
        new PangleAdViewBinder.Builder(R.layout.native_ad_splash_pangle)
            .callToActionId(R.id.native_cta)
            .decriptionTextId(R.id.native_text)
            .iconImageId(R.id.native_icon_image)
            .titleId(R.id.native_title)
            .mediaViewIdId(R.id.native_main_image)
            .build());

    // Stored before the request, so onDestroy can release it even while a load is pending.
    moPubNative = mpn;
    mpn.registerAdRenderer(mopubRenderer);
    mpn.registerAdRenderer(facebookAdRenderer);
    mpn.registerAdRenderer(pangleAdRenderer);

    // Requests exactly the five assets that the layouts bind.
    EnumSet<RequestParameters.NativeAdAsset> desiredAssets =
        EnumSet.of(RequestParameters.NativeAdAsset.TITLE, RequestParameters.NativeAdAsset.TEXT,
            RequestParameters.NativeAdAsset.ICON_IMAGE, RequestParameters.NativeAdAsset.MAIN_IMAGE,
            RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT);

    // The request sends no location and empty user-data keywords, only the shared keywords.
    mpn.makeRequest(new RequestParameters.Builder().location(null)
        .keywords(AdManager2.keywords)
        .userDataKeywords("")
        .desiredAssets(desiredAssets)
        .build());
  }

  /**
   * Clears the view's click listener first so further taps on it do nothing while the new ad
   * loads.
   */
  private void reloadAd(View view) {
    view.setOnClickListener(null);
    loadNativeAd();
  }

  /**
   * Builds the ad view through AdapterHelper, swaps it into the container, and destroys the
   * previous ad unless the same instance is shown again.
   */
  private void showNativeAd(NativeAd nativeAd) {
    progressBar.setVisibility(ViewGroup.GONE);
    AdapterHelper adapterHelper = new AdapterHelper(this, 0, 3);
    View adView = adapterHelper.getAdView(null, adContainer, nativeAd,
        new ViewBinder.Builder(0).build());
    adContainer.removeAllViews();
    // The identity check keeps the ad being shown from being destroyed.
    if (currentNativeAd != null && currentNativeAd != nativeAd) {
      currentNativeAd.destroy();
    }
    currentNativeAd = nativeAd;
    adContainer.addView(adView);
    adContainer.setVisibility(ViewGroup.VISIBLE);
    // prepare and renderAdView run after the view is attached to the container.
    nativeAd.prepare(adContainer);
    nativeAd.renderAdView(adContainer);
    nativeAd.setMoPubNativeEventListener(new NativeEventListener() {
      @Override public void onImpression(View view) {
        super.onImpression(view);
        AdLog.logEvent("MoPub native inter detail onImpression");
      }

      @Override public void onClick(View view) {
        super.onClick(view);
        AdLog.logEvent("MoPub native inter detail onClick");
        // A click immediately requests a replacement, which showNativeAd swaps in when it loads.
        loadNativeAd();
      }
    });
  }

  /**
   * Opens the activity with a plain intent that carries no extras.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, NativeInterActivity.class);
    context.startActivity(intent);
  }
}
