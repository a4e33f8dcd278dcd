package com.cloud.im.model.mediacall;

/**
 * The server took this side's call request and rings the callee.
 */
public class IMMediaCallPreparedInfo {
}
