package com.prisatec.android.ui.register.bean;

/**
 * Where an uploaded file can be read.
 */
public class UploadResult {
    private String url;

    public String getUrl() {
        return url;
    }
}
