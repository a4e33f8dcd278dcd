package com.prisatec.android.util;

import java.util.Random;

public class RandomDelay {

    private static final Random RANDOM = new Random();

    /**
     * A whole number from min to max, both included.
     */
    public static int randomInterval(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + RANDOM.nextInt(max - min + 1);
    }

    /**
     * A delay of one to three seconds, in milliseconds.
     */
    public static int get() {
        return randomInterval(1, 3) * 1000;
    }
}
