package com.cloud.im.model.type;

/**
 * Outcome of sending a record the server charges for (gifts).
 */
public enum EventType {
    GIFT_SENT_SUCCESS, INSUFFICIENT_BALANCE
}
