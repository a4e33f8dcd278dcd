/*
 * Whether a record was sent by this user or received.
 */
package com.cloud.im.model.type;

public enum MessageDirection {
    SEND, RECV
}
