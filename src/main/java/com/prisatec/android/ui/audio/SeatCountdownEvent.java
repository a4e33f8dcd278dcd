package com.prisatec.android.ui.audio;

/**
 * Posted when the user's own seat enters its last minute.
 */
public class SeatCountdownEvent {
    public final int seatId;
    public final int seatIndex;

    public SeatCountdownEvent(int seatId, int seatIndex) {
        this.seatId = seatId;
        this.seatIndex = seatIndex;
    }
}
