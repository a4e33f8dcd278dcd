package com.cloud.im.model.mediacall;

/**
 * Result codes of call and live-video replies (RspHead.code).
 */
public enum CallResultCode {
    UNKNOWN(-1), MEDIA_CALL_START(0), INSUFFICIENT_BALANCE(1), MEDIA_CALL_END(2), MEDIA_CALL_CANCEL(3),
    OTHER_BUSY(4), CONNECT_TIMEOUT(5);

    public final int code;

    CallResultCode(int code) {
        this.code = code;
    }

    public static CallResultCode fromCode(int code) {
        for (CallResultCode result : values()) {
            if (result.code == code) {
                return result;
            }
        }
        return UNKNOWN;
    }
}
