/*
 * Pairs an id and an int type with a gems amount and a diamonds amount, all read-only ints that
 * default to 0.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class ExchangeRate implements Serializable {
    private int id;
    private int type;
    private int gems;
    private int diamonds;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getGems() {
        return gems;
    }

    public int getDiamonds() {
        return diamonds;
    }
}
