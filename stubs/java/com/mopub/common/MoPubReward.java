// Stand-in for the MoPub ads SDK (see MoPub): a rewarded video's reward (none is ever given).
package com.mopub.common;

public class MoPubReward {
}
