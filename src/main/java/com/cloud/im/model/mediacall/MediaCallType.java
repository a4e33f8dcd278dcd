/*
 * Call kinds and the int codes that stand for them; fromValue maps a code back, returning null for
 * unknown codes such as 0 or 4.
 */
package com.cloud.im.model.mediacall;

public enum MediaCallType {
    VOICE(1), VIDEO(2), LIVE_VIDEO(3);

    private final int value;

    MediaCallType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MediaCallType fromValue(int value) {
        for (MediaCallType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
