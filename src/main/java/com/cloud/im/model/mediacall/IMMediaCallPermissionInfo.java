package com.cloud.im.model.mediacall;

/**
 * Reply to a permission tick: whether the call may go on, and for how long (ms).
 */
public class IMMediaCallPermissionInfo {
    public CallResultCode error;
    public long leftTime;
}
