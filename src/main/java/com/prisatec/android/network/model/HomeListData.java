/*
 * Pairs a list of HomeCard entries with one ChoiceItem; the getter returns the list itself.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeListData implements Serializable {
    private ArrayList<HomeCard> list;
    private ChoiceItem choice;

    public ArrayList<HomeCard> getList() {
        return list;
    }

    public ChoiceItem getChoice() {
        return choice;
    }
}
