package com.prisatec.android.util;

/**
 * Remembers where the user came from when a gem purchase, a VIP purchase or a call starts, so
 * that the screen that finishes the flow can report it.
 */
public class PaySourceTracker {

    private static final PaySourceTracker INSTANCE = new PaySourceTracker();

    private String gemsSource = "";
    private String vipSource = "";
    private String callSource = "";
    private int vipState;
    private int gemDialogState;

    public static PaySourceTracker getInstance() {
        return INSTANCE;
    }

    public String getGemsSource() {
        return gemsSource;
    }

    public void setGemsSource(String gemsSource) {
        this.gemsSource = gemsSource;
    }

    public String getVipSource() {
        return vipSource;
    }

    public void setVipSource(String vipSource) {
        this.vipSource = vipSource;
    }

    public String getCallSource() {
        return callSource;
    }

    public void setCallSource(String callSource) {
        this.callSource = callSource;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    public void setGemDialogState(int gemDialogState) {
        this.gemDialogState = gemDialogState;
    }
}
