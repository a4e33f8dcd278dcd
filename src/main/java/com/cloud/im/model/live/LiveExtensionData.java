package com.cloud.im.model.live;

/**
 * Type-specific part of a LiveMessage.
 */
public abstract class LiveExtensionData {
}
