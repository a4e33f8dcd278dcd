/*
 * An empty serializable model with no members beyond those every Object has.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class TranslateResponse implements Serializable {
}
