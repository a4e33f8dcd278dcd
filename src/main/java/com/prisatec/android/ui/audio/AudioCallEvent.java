package com.prisatec.android.ui.audio;

import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.prisatec.android.network.model.HomeCard;

/**
 * An incoming call that arrived while the user is in a voice room; the room shows it.
 */
public class AudioCallEvent {
    public final IMMediaCallConnectInfo call;
    public final HomeCard caller;

    public AudioCallEvent(IMMediaCallConnectInfo call, HomeCard caller) {
        this.call = call;
        this.caller = caller;
    }
}
