/*
 * No-op MoPub native load callback, so subclasses such as NativeInterActivity's override only the
 * events they need.
 */
package com.prisatec.android.ads;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

public class NativeNetworkListener implements MoPubNative.MoPubNativeNetworkListener {

  @Override public void onNativeLoad(NativeAd nativeAd) {

  }

  @Override public void onNativeFail(NativeErrorCode errorCode) {

  }
}
