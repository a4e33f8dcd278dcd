/*
 * Contract for an ad network backend: SDK initialisation with init callbacks, plus loading,
 * readiness checks and showing of interstitial and rewarded video ads. Every call and callback
 * registration is keyed by a string tag.
 */
package com.prisatec.android.ads;

import android.content.Context;

public interface AdNetworkManager {

    void setContext(Context context);

    interface InitListener {
        void onInitialized();
    }

    void initSdk();
    void registerAdCallback(String tag, AdManager2.AdListener listener);
    void registerAdCallback(String tag, InitListener listener);
    void unregisterAdCallback(String tag, AdManager2.AdListener listener);
    void unregisterSdkCallback(String tag);
    boolean isInitialized();

    void loadInterstitial(String tag);
    void showInterstitial(String tag);
    boolean isInterstitialReady(String tag);

    void loadRewardedVideo(String tag);
    void showRewardedVideo(String tag);
    boolean isRewardedVideoReady(String tag);

}
