/*
 * Serializable wallet holding two lists of ExchangeRate entries, one for gems and one for
 * diamonds, each returned as the stored list itself.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class WalletData implements Serializable {
    private ArrayList<ExchangeRate> gemsList;
    private ArrayList<ExchangeRate> diamondsList;

    public ArrayList<ExchangeRate> getGemsList() {
        return gemsList;
    }

    public ArrayList<ExchangeRate> getDiamondsList() {
        return diamondsList;
    }
}
