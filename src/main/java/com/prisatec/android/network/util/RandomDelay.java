package com.prisatec.android.network.util;

import java.util.Random;

public class RandomDelay {
    private static final Random random = new Random();

    /**
     * A whole number from min to max, both included; max below min gives min.
     */
    public static int randomInterval(int min, int max) {
        return max <= min ? min : min + random.nextInt(max - min + 1);
    }

    /**
     * A delay in milliseconds, from one to two seconds.
     */
    public static int get() {
        return randomInterval(1000, 2000);
    }
}
