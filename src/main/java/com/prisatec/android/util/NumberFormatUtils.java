/*
 * Formats a float after MathUtils.roundTo(x, 3), picking 3, 2 or 1 decimals from truncated digits.
 * For example, 1.25 gives "1.25", 2.5 gives "2.5" and 3.0 gives "3".
 */
package com.prisatec.android.util;

import java.util.Locale;

public class NumberFormatUtils {

  public static String formatFloat(float x) {
    x = (float) MathUtils.roundTo(x, 3);
    int xInt = (int) x;
    if (xInt == x) {
      return "" + xInt;
    }
    int thousand = (int) (x * 1000) % 10;
    if (thousand > 0) {
      return "" + String.format(Locale.ENGLISH, "%.3f", x);
    }
    int hundred = (int) (x * 100) % 10;
    if (hundred > 0) {
      return "" + String.format(Locale.ENGLISH, "%.2f", x);
    }
    return "" + String.format(Locale.ENGLISH, "%.1f", x);
  }
}
