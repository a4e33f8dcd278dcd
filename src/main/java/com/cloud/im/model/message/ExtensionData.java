package com.cloud.im.model.message;

import java.io.Serializable;

/**
 * Type-specific part of a MessageRecord.
 */
public abstract class ExtensionData implements Serializable {
}
