/*
 * Tells who ended a call (fromUin) and which end state applies.
 */
package com.cloud.im.model.mediacall;

public class IMMediaCallFinishInfo {
    public long fromUin;
    public MediaCallState finishType;
}
