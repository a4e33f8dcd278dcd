/*
 * Outgoing batch pairing one EventDeviceInfo with a list of EventItem entries; it is filled by
 * setters and has no getters.
 */
package com.prisatec.android.network.model.event;

import java.io.Serializable;
import java.util.ArrayList;

public class EventBatch implements Serializable {
    private EventDeviceInfo deviceInfo;
    private ArrayList<EventItem> events;

    public void setDeviceInfo(EventDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setEvents(ArrayList<EventItem> events) {
        this.events = events;
    }
}
