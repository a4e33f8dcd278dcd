/* Stand-in for the MoPub native-ads SDK (com.mopub.nativeads, not served): no ad network is reached, so no ad ever fills. */
package com.mopub.nativeads;

public class MoPubVideoNativeAdRenderer implements MoPubAdRenderer {
    public MoPubVideoNativeAdRenderer(MediaViewBinder mediaViewBinder) {
    }
}
