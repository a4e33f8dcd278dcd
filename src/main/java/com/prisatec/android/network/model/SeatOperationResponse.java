/*
 * Holds a list of MicSeat entries, which getSeats hands out directly.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * A voice room's seats.
 */
public class SeatOperationResponse implements Serializable {
    private List<MicSeat> seats;

    public List<MicSeat> getSeats() {
        return seats;
    }
}
