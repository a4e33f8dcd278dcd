// Stand-in for the MoPub ads SDK (see com.mopub.common.MoPub).
package com.mopub.mobileads;

public enum MoPubErrorCode { NETWORK_NO_FILL }
