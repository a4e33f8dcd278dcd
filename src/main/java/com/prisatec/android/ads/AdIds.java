/*
 * Holds the ad unit IDs as public, non-final static strings that callers may reassign. AdManager
 * maps placement names onto the video, interstitial and SDK-configuration units, and
 * NativeInterActivity requests its ads from nativeInterUnitId.
 */
package com.prisatec.android.ads;

public class AdIds {

  /**
   * AdManager maps the placements UNIT_ID_VIDEO_0, _1 and _2 to these three units.
   */
  public static String videoUnitId0 = "YOUR_MOPUB_VIDEO_UNIT_ID_0";
  public static String videoUnitId1 = "YOUR_MOPUB_VIDEO_UNIT_ID_1";
  public static String videoUnitId2 = "YOUR_MOPUB_VIDEO_UNIT_ID_2";
  /**
   * Interstitial unit used for PLACEMENT_INTER_USER_DETAIL and for any placement that AdManager
   * does not match.
   */
  public static String defaultInterstitialUnitId = "YOUR_MOPUB_INTERSTITIAL_UNIT_ID_DEFAULT";
  public static String vipInterstitialUnitId = "YOUR_MOPUB_INTERSTITIAL_UNIT_ID_VIP";
  public static String freeGemsInterstitialUnitId = "YOUR_MOPUB_INTERSTITIAL_UNIT_ID_FREE_GEMS";
  public static String sdkInitUnitId = "YOUR_MOPUB_SDK_INIT_UNIT_ID";
  public static String unitIdH = "YOUR_MOPUB_UNIT_ID_H";
  public static String detailNativeUnitId = "YOUR_MOPUB_UNIT_ID_DETAIL_NATIVE";
  public static String HOME_NATIVE_UNIT_ID = "YOUR_MOPUB_UNIT_ID_HOME_NATIVE";
  public static String unitIdI = "YOUR_MOPUB_UNIT_ID_I";
  public static String unitIdJ = "YOUR_MOPUB_UNIT_ID_J";
  public static String nativeInterUnitId = "YOUR_MOPUB_NATIVE_INTER_UNIT_ID";
  public static String unitIdL = "YOUR_MOPUB_UNIT_ID_L";
}
