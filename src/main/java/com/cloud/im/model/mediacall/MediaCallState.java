package com.cloud.im.model.mediacall;

/**
 * How a call ended. The _BY states are the same events seen from the other side.
 */
public enum MediaCallState {
    END, CANCEL, CANCEL_BY, NOT_ANSWER, NOT_ANSWER_BY, FAILED, ONLINE, DECLINE, DECLINE_BY
}
