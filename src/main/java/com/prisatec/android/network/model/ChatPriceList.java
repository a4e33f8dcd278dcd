/*
 * Holds a list of Integer prices plus a single int price; the getter hands out the list itself.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatPriceList implements Serializable {
    private ArrayList<Integer> priceList;
    private int price;

    public ArrayList<Integer> getPriceList() {
        return priceList;
    }

    public int getPrice() {
        return price;
    }
}
