package com.cloud.im.model.message;

/**
 * Result of a login: code 0 is success.
 */
public class MessageResult {
    public int code;
    public String desc;

    public MessageResult(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
