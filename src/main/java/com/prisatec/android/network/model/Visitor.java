/*
 * A serializable model that declares no members, so its instances differ only by object identity.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class Visitor implements Serializable {
}
