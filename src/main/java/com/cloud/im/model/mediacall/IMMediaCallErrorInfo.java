/*
 * Pairs a call result code with a text description; create fills both fields in one call and
 * accepts nulls.
 */
package com.cloud.im.model.mediacall;

import java.io.Serializable;

public class IMMediaCallErrorInfo implements Serializable {
    public CallResultCode error;
    public String desc;

    public static IMMediaCallErrorInfo create(CallResultCode error, String desc) {
        IMMediaCallErrorInfo info = new IMMediaCallErrorInfo();
        info.error = error;
        info.desc = desc;
        return info;
    }
}
