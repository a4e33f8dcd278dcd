package com.cloud.im.model.type;

/**
 * Local tips. The anchor task tips use code 100 + task state.
 */
public enum TipsType {
    BLOCKED(1), TASK_START(101), TASK_FAIL(102), TASK_SUCCESS(103);

    public final int code;

    TipsType(int code) {
        this.code = code;
    }

    public static TipsType fromCode(int code) {
        for (TipsType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
