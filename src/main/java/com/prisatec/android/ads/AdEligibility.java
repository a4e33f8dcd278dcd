/*
 * Ads are shown unless the stored user's ad-free status equals 1.
 */
package com.prisatec.android.ads;

import com.prisatec.android.prefs.AppPrefs;

public class AdEligibility {

  public static boolean shouldShowAds() {
    return AppPrefs.getInstance().getUserInfo().getAdFreeStatus() != 1;
  }
}
