/*
 * Rounds half up by way of the double's decimal string, so roundTo(2.675, 2) gives 2.68 and not
 * 2.67.
 */
package com.prisatec.android.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils {

    public static double roundTo(double value, int places) {
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
