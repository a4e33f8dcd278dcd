/*
 * Serializable type with no fields or methods, so an instance holds no data.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class ResourceSyncResponse implements Serializable {
}
