package com.prisatec.android.config;

/**
 * The web pages the app links to.
 */
public class WebUrls {
    public static final String TERMS_URL = "https://docs.example/terms";
    public static final String PRIVACY_URL = "https://docs.example/privacy";
}
