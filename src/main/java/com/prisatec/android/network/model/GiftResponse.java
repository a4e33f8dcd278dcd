/*
 * An empty Serializable type; instances carry no fields and no data.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class GiftResponse implements Serializable {
}
