/*
 * Reports native ad impressions as ad_show and clicks as ad_click to analytics; subclasses add
 * their own handling after calling super.
 */
package com.prisatec.android.ads;

import android.view.View;

import com.mopub.nativeads.NativeAd;
import com.prisatec.android.firebase.AnalyticsTracker;

public class NativeEventListener implements NativeAd.MoPubNativeEventListener {


  @Override public void onImpression(View view) {
    AnalyticsTracker.getInstance().logEvent("ad_show");
  }

  @Override public void onClick(View view) {
    AnalyticsTracker.getInstance().logEvent("ad_click");
  }
}
