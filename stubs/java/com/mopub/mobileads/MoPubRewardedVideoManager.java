// Stand-in for the MoPub ads SDK (see com.mopub.common.MoPub).
package com.mopub.mobileads;

public class MoPubRewardedVideoManager {

    public static class RequestParameters {
        public RequestParameters(String keywords) {
        }
    }
}
