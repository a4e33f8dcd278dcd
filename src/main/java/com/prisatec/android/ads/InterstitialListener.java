/*
 * Base MoPub interstitial callback that logs each event and sends ad_show on display and ad_click
 * on click to analytics. adUnitId is set by the constructor and replaced by setAdUnitId. AdManager
 * stores a placement name there, so subclasses key their lookups on that value and the logs print
 * it.
 */
package com.prisatec.android.ads;

import android.content.Context;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.prisatec.android.firebase.AnalyticsTracker;

public class InterstitialListener implements MoPubInterstitial.InterstitialAdListener {

  protected String adUnitId;
  protected Context context;

  public InterstitialListener(Context context, String adUnitId) {
    this.context = context;
    this.adUnitId = adUnitId;
  }

  @Override public void onInterstitialLoaded(MoPubInterstitial interstitial) {
    AdLog.logInfo("onInterstitialLoaded ad type = " + adUnitId);
    switch (adUnitId) {

    }
  }

  @Override public void onInterstitialShown(MoPubInterstitial interstitial) {
    AdLog.logInfo("onInterstitialShown ad type = " + adUnitId);

    AnalyticsTracker.getInstance().logEvent("ad_show");
  }

  @Override public void onInterstitialDismissed(MoPubInterstitial interstitial) {
    AdLog.logInfo("onInterstitialDismissed ad type = " + adUnitId);

  }

  @Override
  public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
    AdLog.logInfo("onInterstitialFailed ad type = " + adUnitId + " code = " + errorCode);
    switch (adUnitId) {

    }
  }

  @Override public void onInterstitialClicked(MoPubInterstitial interstitial) {
    AdLog.logInfo("onInterstitialClicked ad type = " + adUnitId);
    switch (adUnitId) {

    }
    AnalyticsTracker.getInstance().logEvent("ad_click");
  }


  /**
   * Lets one cached interstitial serve different placements in turn.
   */
  void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }
}
