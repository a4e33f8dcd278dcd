/*
 * Serializable pair of a code string and a name, read-only.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class WalletCriteria implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
