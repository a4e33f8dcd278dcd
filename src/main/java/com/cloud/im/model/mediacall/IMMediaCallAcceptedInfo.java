package com.cloud.im.model.mediacall;

/**
 * The callee accepted this side's call.
 */
public class IMMediaCallAcceptedInfo {
}
