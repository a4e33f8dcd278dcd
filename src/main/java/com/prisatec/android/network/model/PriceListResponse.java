package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PriceListResponse implements Serializable {
    private ArrayList<PriceItem> priceList;

    public ArrayList<PriceItem> getPriceList() {
        return priceList;
    }

    public static class PriceItem implements Serializable {
    }
}
