/*
 * Base64-encodes bytes with NO_WRAP, so the output is a single line with no newlines.
 */
package com.prisatec.android.network.crypto;

import android.util.Base64;

public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
