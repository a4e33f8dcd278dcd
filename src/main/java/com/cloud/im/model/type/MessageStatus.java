package com.cloud.im.model.type;

/**
 * A sent record is SENDING until the server takes it (then RECV_UNREADED) or SEND_FAIL. A received
 * record is RECV_UNREADED until the user reads it.
 */
public enum MessageStatus {
    SENDING, SEND_FAIL, RECV_UNREADED, RECV_READED
}
