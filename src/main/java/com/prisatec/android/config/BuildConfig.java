package com.prisatec.android.config;

/**
 * Build settings that the release build fills in.
 */
public class BuildConfig {
    /** The live-video SDK's app signature; set for a release build. */
    public static final byte[] ZEGO_APPSIGN = new byte[0];
}
