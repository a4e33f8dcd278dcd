package com.prisatec.android.ui.subscription;

/**
 * Turns a stored part of the Play licence key into the part used for verification. The key here
 * is kept as it is, so each part passes through unchanged.
 */
public class SubscriptionCipher {

    public static String decrypt(String part) {
        return part;
    }
}
