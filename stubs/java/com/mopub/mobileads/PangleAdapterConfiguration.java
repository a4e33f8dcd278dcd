// Stand-in for MoPub's Pangle mediation adapter (not served; see com.mopub.common.MoPub): named
// in the SDK configuration only.
package com.mopub.mobileads;

public class PangleAdapterConfiguration {
}
