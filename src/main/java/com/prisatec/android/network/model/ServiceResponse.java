/*
 * Serializable wrapper around one URL string, returned by getUrl.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class ServiceResponse implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
