/*
 * Write-only event record: a name, user and device ids, page and source names, and a map of extra
 * tracking values. timestamp and duration are Strings, so numbers must be formatted before they
 * are set.
 */
package com.prisatec.android.network.model.event;

import java.io.Serializable;
import java.util.Map;

public class EventItem implements Serializable {
    private String eventName;
    private String userId;
    private String timestamp;
    private String deviceId;
    private String pageName;
    private String sourceName;
    private String duration;
    private Map<String, Object> trackInfo;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Keeps the caller's map itself, so later edits to it show in this item; its values are typed
     * Object and can be of any type.
     */
    public void setTrackInfo(Map<String, Object> trackInfo) {
        this.trackInfo = trackInfo;
    }
}
