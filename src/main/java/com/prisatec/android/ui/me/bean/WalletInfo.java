/*
 * An empty serializable type with no fields or methods.
 */
package com.prisatec.android.ui.me.bean;

import java.io.Serializable;

public class WalletInfo implements Serializable {
}
