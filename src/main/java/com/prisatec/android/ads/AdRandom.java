/*
 * Offset draw; (0, 100) gives 0–99, and max must be positive.
 */
package com.prisatec.android.ads;

import java.util.Random;

public class AdRandom {
    public static int randomInRange(int min, int max) {
        Random r = new Random();
        return (r.nextInt(max) % (max - min + 1) + min);
    }
}
