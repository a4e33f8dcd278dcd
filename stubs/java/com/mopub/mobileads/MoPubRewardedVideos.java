// Stand-in for the MoPub ads SDK (see com.mopub.common.MoPub): no rewarded video ever fills, so
// a load reports NETWORK_NO_FILL and none is ever there to show.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

public class MoPubRewardedVideos {

    private static MoPubRewardedVideoListener listener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return false;
    }

    public static void loadRewardedVideo(String adUnitId, MoPubRewardedVideoManager.RequestParameters parameters) {
        MoPubRewardedVideoListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(() -> current.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NETWORK_NO_FILL));
        }
    }

    public static void showRewardedVideo(String adUnitId) {
    }
}
