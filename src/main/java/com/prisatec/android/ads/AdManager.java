/*
 * Drives the MoPub SDK, with AppLovin and Pangle added, behind AdNetworkManager, and maps app
 * placement names to ad unit IDs. initSdk starts the SDKs. Until MoPub reports completion,
 * `initialized` stays false and every load and show call returns early; on completion the
 * registered InitListeners are called. All rewarded videos share one BaseRewardedVideoListener
 * whose currentAdUnit holds a placement, so its callbacks reach the AdListener registered for that
 * placement. Interstitials are cached per unit ID, each with one InterstitialListener that is
 * pointed at the requesting placement on every load or show.
 */
package com.prisatec.android.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.applovin.sdk.AppLovinSdk;
import com.mopub.common.MediationSettings;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.PangleAdapterConfiguration;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AdManager implements AdNetworkManager {

  /**
   * Used to start the SDKs and, when it is an Activity, to build interstitials; setContext
   * replaces it and runs initSdk again.
   */
  private Context context;
  /**
   * Set to true only in onSdkInitialized and never reset.
   */
  private boolean initialized;
  /**
   * InitListeners keyed by placement; registering again for the same placement replaces the
   * earlier listener.
   */
  private Map<String, InitListener> sdkCallbacks;
  /**
   * AdListeners keyed by placement, not by unit ID, so every lookup from a listener callback uses
   * the stored placement rather than the SDK's unit argument.
   */
  private Map<String, AdManager2.AdListener> adCallbacks;
  /**
   * One MoPubInterstitial per resolved unit ID, shared by every placement that resolves to that
   * unit.
   */
  private Map<String, MoPubInterstitial> interstitials;
  /**
   * Listener of each cached interstitial, under the same unit-ID keys as interstitials.
   */
  private Map<String, InterstitialListener> interstitialListeners;

  /**
   * Built on first use by getRewardedVideoListener, then shared by all placements.
   */
  private BaseRewardedVideoListener rewardedVideoListener;

  AdManager(Context context) {
    this.context = context;
    sdkCallbacks = new HashMap<>();
    adCallbacks = new HashMap<>();
    interstitials = new HashMap<>();
    interstitialListeners = new HashMap<>();
  }

  /**
   * Configures MoPub with logging off, legitimate interest disallowed and Pangle as an extra
   * mediated network; completion runs onSdkInitialized. setContext calls this too, so it can run
   * more than once.
   */
  @Override public void initSdk() {

    AppLovinSdk.initializeSdk(context);

    Map<String, String> pangleConfig = new HashMap<>();
    pangleConfig.put("app_id", "YOUR_PANGLE_APP_ID");

    MoPubLog.LogLevel logLevel = MoPubLog.LogLevel.NONE;
    SdkConfiguration sdkConfiguration =
        new SdkConfiguration.Builder(AdIds.sdkInitUnitId).withMediationSettings(
            new MediationSettings() {}).withLogLevel(logLevel)
            .withLegitimateInterestAllowed(false)
            .withAdditionalNetwork(PangleAdapterConfiguration.class.getName())
            .withMediatedNetworkConfiguration(PangleAdapterConfiguration.class.getName(),
                pangleConfig)
            .build();
    MoPub.initializeSdk(context, sdkConfiguration, () -> onSdkInitialized());
  }

  /**
   * Only listeners already in sdkCallbacks at this moment are called; a listener registered later
   * gets no call, and isInitialized gives the state instead.
   */
  private void onSdkInitialized() {
    AdLog.logInfo("MoPub SDK initialized");
    initialized = true;
    Collection<InitListener> initListeners = sdkCallbacks.values();
    for (InitListener listener : initListeners) {
      listener.onInitialized();
    }
  }

  private BaseRewardedVideoListener getRewardedVideoListener() {
    if (rewardedVideoListener == null) {
      // 初始化全局的rewardedVideoListener
      rewardedVideoListener = new BaseRewardedVideoListener(context) {
        @Override public void onRewardedVideoLoadSuccess(String adUnitId) {
          super.onRewardedVideoLoadSuccess(adUnitId);
          // currentAdUnit holds a placement, which matches the keys of adCallbacks, whereas
          // adUnitId is the SDK's unit ID.
          notifyLoadResult(adCallbacks.get(currentAdUnit), true);
        }

        @Override public void onRewardedVideoStarted(String adUnitId) {
          super.onRewardedVideoStarted(adUnitId);
        }

        @Override public void onRewardedVideoClosed(String adUnitId) {
          super.onRewardedVideoClosed(adUnitId);
          // Starts loading the next video for the same placement right away; notifyClosed then
          // reports only if the base class saw a completion.
          loadRewardedVideo(currentAdUnit);
          notifyClosed(adCallbacks.get(currentAdUnit), clicked);
        }

        @Override public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
          super.onRewardedVideoCompleted(adUnitIds, reward);
        }

        @Override public void onRewardedVideoClicked(String adUnitId) {
          super.onRewardedVideoClicked(adUnitId);
          // clickReported is reset in onRewardedVideoStarted, so this fires at most once per
          // playback however many clicks arrive.
          AdManager2.AdListener adCallback = adCallbacks.get(currentAdUnit);
          if (adCallback != null && !clickReported) {
            adCallback.onAdReady();
            clickReported = true;
          }
        }

        @Override
        public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
          super.onRewardedVideoLoadFailure(adUnitId, errorCode);
          notifyLoadFailed(adCallbacks.get(currentAdUnit));
        }
      };
    }
    return rewardedVideoListener;
  }

  /**
   * While no video is available, the placement's AdListener gets onAdClosedChanged(false); the
   * load-success callback later sends true. The shared listener is installed and pointed at this
   * placement on every call because another placement may have retargeted it.
   */
  @Override public void loadRewardedVideo(String placement) {
    if (!initialized) {
      return;
    }
    if (!isRewardedVideoReady(placement)) {
      AdManager2.AdListener adCallback = adCallbacks.get(placement);
      if (adCallback != null) {
        adCallback.onAdClosedChanged(false);
      }
    }
    MoPubRewardedVideos.setRewardedVideoListener(getRewardedVideoListener());
    getRewardedVideoListener().setCurrentAdUnit(placement);
    String videoUnitId = resolveRewardedUnitId(placement);
    // No request is made when the unit already holds a loaded video.
    if (!MoPubRewardedVideos.hasRewardedVideo(videoUnitId)) {
      MoPubRewardedVideos.loadRewardedVideo(videoUnitId, new MoPubRewardedVideoManager.RequestParameters(
          AdManager2.keywords));
    }
  }

  /**
   * Reports readiness the same way as loadRewardedVideo: onAdClosedChanged(false) now, and true
   * from onInterstitialLoaded.
   */
  @Override public void loadInterstitial(String placement) {
    if (!initialized) {
      return;
    }
    // MoPubInterstitial is built with an Activity, so with any other context no interstitial is
    // ever loaded.
    if (!(context instanceof Activity)) {
      AdLog.logInfo("load interstitial ads context must instanceof Activity");
      return;
    }
    if (!isInterstitialReady(placement)) {
      AdManager2.AdListener adCallback = adCallbacks.get(placement);
      if (adCallback != null) {
        adCallback.onAdClosedChanged(false);
      }
    }
    String adUnitId = resolveInterstitialUnitId(placement);
    // Placements that resolve to the same unit share this instance; for example
    // PLACEMENT_INTER_USER_DETAIL and an unmatched name both give defaultInterstitialUnitId.
    MoPubInterstitial interstitial = interstitials.get(adUnitId);
    //sometimes ad get reused
    if (interstitial != null) {
      //update ads callback
      for (String unitId : interstitials.keySet()) {
        InterstitialListener listener = interstitialListeners.get(adUnitId);
        if (listener != null) {
          listener.setAdUnitId(placement);
          break;
        }
      }
    } else {
      interstitial = new MoPubInterstitial((Activity) context, adUnitId);
      // Loaded is reported as onAdClosedChanged(true) and dismissal as onAdStateChanged(false),
      // both to the AdListener of the placement the listener currently holds.
      InterstitialListener listener = new InterstitialListener(context, adUnitId) {
        @Override public void onInterstitialLoaded(MoPubInterstitial interstitial) {
          super.onInterstitialLoaded(interstitial);
          AdManager2.AdListener adCallback = adCallbacks.get(this.adUnitId);
          if (adCallback != null) {
            adCallback.onAdClosedChanged(true);
          }
        }

        @Override public void onInterstitialDismissed(MoPubInterstitial interstitial) {
          super.onInterstitialDismissed(interstitial);
          AdManager2.AdListener adCallback = adCallbacks.get(this.adUnitId);
          if (adCallback != null) {
            adCallback.onAdStateChanged(false);
          }
        }
      };
      interstitial.setInterstitialAdListener(listener);
      // This overwrites the unit ID given to the constructor, so from here on the listener's
      // adUnitId holds a placement.
      listener.setAdUnitId(placement);
      interstitials.put(adUnitId, interstitial);
      interstitialListeners.put(adUnitId, listener);
    }
    // A ready ad is kept as it is for showInterstitial.
    if (!interstitial.isReady()) {
      interstitial.setKeywords(AdManager2.keywords);
      interstitial.load();
    }
  }

  /**
   * Shows at once when the unit holds a video; otherwise it starts a load and shows the
   * loading_wait toast, and the caller must call again after the AdListener reports ready.
   */
  @Override public void showRewardedVideo(String placement) {
    if (!initialized) {
      return;
    }
    //show rewarded video only when has video
    if (MoPubRewardedVideos.hasRewardedVideo(resolveRewardedUnitId(placement))) {
      // Points the shared listener at this placement before showing, so close and click callbacks
      // reach it.
      getRewardedVideoListener().setCurrentAdUnit(placement);
      MoPubRewardedVideos.showRewardedVideo(resolveRewardedUnitId(placement));
    } else {
      //load if not ready
      if (!isRewardedVideoReady(placement)) {
        loadRewardedVideo(placement);
        Toast.makeText(SocialApplication.getAppContext(),
            SocialApplication.getAppContext().getString(R.string.loading_wait), Toast.LENGTH_SHORT)
            .show();
      }
    }
  }

  /**
   * Shows only when a cached, ready interstitial and its listener both exist; otherwise it starts
   * loadInterstitial, which reports readiness later through the AdListener.
   */
  @Override public void showInterstitial(String placement) {
    if (!initialized) {
      return;
    }
    String adUnitId = resolveInterstitialUnitId(placement);
    MoPubInterstitial interstitial = interstitials.get(adUnitId);
    InterstitialListener listener = interstitialListeners.get(adUnitId);
    if (interstitial != null && interstitial.isReady() && listener != null) {
      // Done before show so the dismissal goes to this placement's AdListener.
      listener.setAdUnitId(placement);
      interstitial.show();
    } else {
      if (!isInterstitialReady(placement)) {
        loadInterstitial(placement);
      }
    }
  }

  @Override public boolean isRewardedVideoReady(String placement) {
    return MoPubRewardedVideos.hasRewardedVideo(resolveRewardedUnitId(placement));
  }

  /**
   * False for any placement whose unit has never gone through loadInterstitial.
   */
  @Override public boolean isInterstitialReady(String placement) {
    MoPubInterstitial interstitial = interstitials.get(resolveInterstitialUnitId(placement));
    return interstitial != null && interstitial.isReady();
  }

  @Override public void registerAdCallback(String placement, AdManager2.AdListener adCallback) {
    adCallbacks.put(placement, adCallback);
  }

  /**
   * Removes the entry only if the given listener is still the registered one, so a late unregister
   * cannot drop a newer registration.
   */
  @Override public void unregisterAdCallback(String placement, AdManager2.AdListener adCallback) {
    AdManager2.AdListener curCallback = adCallbacks.get(placement);
    if (curCallback == adCallback) {
      adCallbacks.remove(placement);
    }
  }

  @Override public boolean isInitialized() {
    return initialized;
  }

  /**
   * Overload that stores SDK-ready listeners separately, in sdkCallbacks.
   */
  @Override public void registerAdCallback(String placement, InitListener sdkCallback) {
    sdkCallbacks.put(placement, sdkCallback);
  }

  @Override public void unregisterSdkCallback(String placement) {
    sdkCallbacks.remove(placement);
  }

  /**
   * Cached interstitials are not cleared, so they keep the Activity they were built with.
   */
  @Override public void setContext(Context context) {
    this.context = context;
    initSdk();
  }

  /**
   * A null placement makes the String switch throw NullPointerException.
   */
  private String resolveRewardedUnitId(String placement) {
    String unitId = AdIds.defaultInterstitialUnitId;
    switch (placement) {
      case "UNIT_ID_VIDEO_0":
        unitId = AdIds.videoUnitId0;
        break;
      case "UNIT_ID_VIDEO_1":
        unitId = AdIds.videoUnitId1;
        break;
      case "UNIT_ID_VIDEO_2":
        unitId = AdIds.videoUnitId2;
        break;
    }
    return unitId;
  }

  /**
   * For example, PLACEMENT_INTER_VIP gives vipInterstitialUnitId and PLACEMENT_INTER_FREE_GEMS
   * gives freeGemsInterstitialUnitId; a null placement throws NullPointerException.
   */
  private String resolveInterstitialUnitId(String placement) {
    String unitId = AdIds.defaultInterstitialUnitId;
    switch (placement) {
      case "PLACEMENT_INTER_VIP":
        unitId = AdIds.vipInterstitialUnitId;
        break;
      case "PLACEMENT_INTER_USER_DETAIL":
        unitId = AdIds.defaultInterstitialUnitId;
        break;
      case "PLACEMENT_INTER_FREE_GEMS":
        unitId = AdIds.freeGemsInterstitialUnitId;
        break;
    }
    return unitId;
  }
}
