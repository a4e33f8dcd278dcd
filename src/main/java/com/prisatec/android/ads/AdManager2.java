/*
 * Loads and caches a native splash ad and hands it to whoever asks for it. It also lazily builds
 * the shared ad network backend. loadSplashAd requests a native ad with renderers for three
 * networks. A successful load is stored in cachedNativeAd and forwarded to the one pending
 * listener. requestNativeAd either gets the cached ad at once or becomes that pending listener.
 * All state is static, so every caller shares it.
 */
package com.prisatec.android.ads;

import android.content.Context;
import android.view.View;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MyFacebookAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.PangleAdRenderer;
import com.mopub.nativeads.PangleAdViewBinder;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.prefs.AppPrefs;

import java.util.EnumSet;

public class AdManager2  {

    private static boolean paused;
    /**
     * Guards the check-and-create of provider in getInstance so concurrent callers get one
     * instance.
     */
    private static final Object lock = new Object();

    /**
     * Single pending listener for the splash load result; each requestNativeAd call made while
     * nothing is cached replaces it.
     */
    private static NativeNetworkListener nativeListener;
    /**
     * Last successfully loaded splash ad; nothing in this class clears it, so every later
     * requestNativeAd call receives this same ad.
     */
    private static NativeAd cachedNativeAd;

    /**
     * Read only when provider is first built, so it must be set before the first getInstance call.
     */
    public static int providerMode;
    private static AdNetworkManager provider;
    public static String keywords="Pangle";

    /**
     * Callbacks have empty bodies so subclasses override only the events they need.
     */
    public static abstract class AdListener {
        public void onAdReady() {
        }

        public void onAdStateChanged(boolean isEnabled) {
        }

        public void onAdClosed() {
        }

        public void onAdClosedChanged(boolean isEnabled) {
        }
    }

    /**
     * Only mode 0 builds a backend; any other mode returns null, and creation is retried on the
     * next call.
     */
    public static AdNetworkManager getInstance(Context context) {
        synchronized (lock) {
            if (provider == null) {
                switch (providerMode) {
                    case 0:
                        provider = new AdManager(context);
                        break;
                }
            }
            return provider;
        }
    }

    public static void loadSplashAd(Context context) {
        if (AdManager2.isAdDisabled())
            return;

        // The load result is cached and then forwarded only if a listener is already waiting; a
        // failure is only logged and forwarded, and any older cached ad is kept.
        MoPubNative mpn = new MoPubNative(context, AdIds.nativeInterUnitId, new NativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                super.onNativeLoad(nativeAd);
                AdLog.logInfo("MoPub native splash onNativeLoad");
                cachedNativeAd = nativeAd;
                if (nativeListener != null) {
                    nativeListener.onNativeLoad(nativeAd);
                }
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                super.onNativeFail(errorCode);
                AdLog.logInfo("MoPub Native splash onNativeFail error: " + errorCode.toString());
                if (nativeListener != null) {
                    nativeListener.onNativeFail(errorCode);
                }
            }

        });

        MoPubStaticNativeAdRenderer moPubRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.native_ad_splash_mopub)
                        .mainImageId(R.id.native_main_image)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());

        // A stored value of 1 makes the whole splash clickable; any other value does not.
        final boolean isNativeSplashWholeClickable = AppPrefs.getInstance().getAdNativeSplashWholeClickable() == 1;
        // The setting acts as a percentage: randomInRange(0, 100) yields 0 to 99, so a rate of 30
        // passes on draws 0 to 29, a rate of 0 never passes and 100 always does.
        boolean showNativeRate = AdRandom.randomInRange(0, 100) < AppPrefs.getInstance().getAdNativeSplashRate();
        MyFacebookAdRenderer facebookRenderer = new MyFacebookAdRenderer(
                new MyFacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_splash_facebook)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaViewId(R.id.native_main_image)
                        .adIconViewId(R.id.native_icon_image)
                        .adChoicesRelativeLayoutId(R.id.native_ad_choices_relative_layout)
                        .advertiserNameId(R.id.native_title)
                        .callToActionId(R.id.native_cta)
                        .build(), isNativeSplashWholeClickable, showNativeRate, ((view) ->  { onRetryClick(view); } ));

        PangleAdRenderer pangleRenderer = new PangleAdRenderer(
                new PangleAdViewBinder.Builder(R.layout.native_ad_splash_pangle)
                        .callToActionId(R.id.native_cta)
                        .decriptionTextId(R.id.native_text)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .mediaViewIdId(R.id.native_main_image)
                        .build());

        // Renderers for all three networks are registered so the SDK can render an ad from
        // whichever of them fills the request.
        mpn.registerAdRenderer(moPubRenderer);
        mpn.registerAdRenderer(facebookRenderer);
        mpn.registerAdRenderer(pangleRenderer);

        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT);
        // Only the shared keywords are sent; location is null and the user-data keywords are
        // empty.
        RequestParameters requestParameters = new RequestParameters.Builder().location(null).keywords(keywords).
                userDataKeywords("").desiredAssets(desiredAssets).build();
        mpn.makeRequest(requestParameters);
    }

    /**
     * Clears the ad's click listener first so a repeated tap cannot start several reloads. It then
     * reloads with the application context rather than the view's context.
     */
    private static void onRetryClick(View rootAdView) {
        rootAdView.setOnClickListener(null);
        loadSplashAd(SocialApplication.getAppContext());
    }

    public static void requestNativeAd(NativeNetworkListener listener) {
        if (cachedNativeAd != null) {
            listener.onNativeLoad(cachedNativeAd);
        } else {
            nativeListener = listener;
        }
    }

    public static void setPaused(boolean setPaused) {
        paused = setPaused;
    }

    /**
     * Ads are off when either the user's quick-call flag or the config's ads-disabled flag equals
     * 1.
     */
    public static boolean isAdDisabled() {
        return AppPrefs.getInstance().getUserInfo().isShowQuickCall() == 1 || AppPrefs.getInstance().getConfigInfo().getAdsDisabled() == 1;
    }

}
