/*
 * Logging hooks called throughout the ad code; both ignore the message passed.
 */
package com.prisatec.android.ads;

public class AdLog {

  public static void logInfo(String msg) {
  }

  public static void logEvent(String msg) {
  }
}
