/*
 * An empty Serializable type with no fields, so instances carry no data.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class LuckyRewardResult implements Serializable {
}
