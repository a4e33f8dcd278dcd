/*
 * Base MoPub rewarded-video callback that logs each event, sends ad_show and ad_click to
 * analytics, and keeps per-playback flags for subclasses. onRewardedVideoStarted clears rewarded,
 * clicked and clickReported; completion sets rewarded and a click sets clicked, so at close the
 * flags describe only the latest playback. The notify helpers turn these flags into AdListener
 * calls and do nothing when the listener is null.
 */
package com.prisatec.android.ads;

import android.content.Context;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.prisatec.android.firebase.AnalyticsTracker;

import java.util.Set;

public class BaseRewardedVideoListener implements MoPubRewardedVideoListener {

  /**
   * Placement set through setCurrentAdUnit; subclasses use it, not the SDK's unit ID, to find
   * their callbacks.
   */
  protected String currentAdUnit;
  protected Context context;
  protected boolean rewarded;
  protected boolean clicked;
  /**
   * This class only clears it on start; subclasses set it.
   */
  protected boolean clickReported;

  public BaseRewardedVideoListener(Context context) {
    this.context = context;
  }

  @Override public void onRewardedVideoLoadSuccess(String adUnitId) {
    AdLog.logInfo("onRewardedVideoLoadSuccess ad type = " + adUnitId + " adId = " + adUnitId);
    switch (adUnitId) {

    }
  }

  @Override public void onRewardedVideoStarted(String adUnitId) {
    AdLog.logInfo("onRewardedVideoStarted ad type = " + adUnitId);
    rewarded = false;
    clicked = false;
    clickReported = false;

    AnalyticsTracker.getInstance().logEvent("ad_show");
  }

  @Override public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward mopubReward) {
    AdLog.logInfo("onRewardedVideoCompleted ad type = " + adUnitIds);
    rewarded = true;
  }

  @Override public void onRewardedVideoClosed(String adUnitId) {
    AdLog.logInfo("onRewardedVideoClosed ad type = " + adUnitId);
    switch (adUnitId) {

    }
  }

  @Override public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
    AdLog.logInfo(
        "onRewardedVideoLoadFailure" + "  ad type = " + adUnitId + " code = " + errorCode);
    switch (adUnitId) {

    }
  }

  @Override public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
    AdLog.logInfo("onRewardedVideoPlaybackError ad type = " + adUnitId);
    switch (adUnitId) {

    }
  }

  @Override public void onRewardedVideoClicked(String adUnitId) {
    AdLog.logInfo("onRewardedVideoClicked ad type = " + adUnitId);
    clicked = true;

    AnalyticsTracker.getInstance().logEvent("ad_click");
  }

  /**
   * Passes the load result as the argument of onAdClosedChanged.
   */
  void notifyLoadResult(AdManager2.AdListener adCallback, boolean result) {
    if (adCallback != null) {
      adCallback.onAdClosedChanged(result);
    }
  }

  void notifyClosed(AdManager2.AdListener adCallback, boolean clicked) {
    // A video closed before completion gives no onAdStateChanged, because rewarded stays false
    // from the start reset.
    if (adCallback != null && rewarded) {
      adCallback.onAdStateChanged(clicked);
    }
  }

  /**
   * A load failure is reported as onAdClosed.
   */
  void notifyLoadFailed(AdManager2.AdListener adCallback) {
    if (adCallback != null) {
      adCallback.onAdClosed();
    }
  }

  void setCurrentAdUnit(String adUnitId) {
    this.currentAdUnit = adUnitId;
  }
}
