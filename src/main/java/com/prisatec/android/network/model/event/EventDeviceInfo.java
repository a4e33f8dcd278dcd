/*
 * Write-only device description for event uploads: the package, model, app version and version
 * code, device id, market, network type, language, user id, token, appsFlyerId, time zone and
 * gsfId. Each field has only a setter, which stores the value as given with no checks or defaults.
 * Any field left unset stays null, or 0 for versionCode.
 */
package com.prisatec.android.network.model.event;

import java.io.Serializable;

public class EventDeviceInfo implements Serializable {
    private String packageName;
    private String model;
    private String appVersion;
    private String deviceId;
    private String market;
    private String networkType;
    private String language;
    /**
     * versionCode is the only int; every other field is a String, userId included.
     */
    private int versionCode;
    private String userId;
    private String token;
    private String appsFlyerId;
    private String timeZone;
    private String gsfId;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppsFlyerId(String appsFlyerId) {
        this.appsFlyerId = appsFlyerId;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setGsfId(String gsfId) {
        this.gsfId = gsfId;
    }
}
