package com.cloud.im.http.model;

public class IMOnlineBean {
    private boolean isOnline;

    public IMOnlineBean(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public boolean isIsOnline() {
        return isOnline;
    }
}
