/*
 * Holds a list of price options. Each PriceItem has an id, price, duration, unit and tag as ints,
 * plus a selected flag.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PriceListResponse implements Serializable {
    private ArrayList<PriceItem> priceList;

    public ArrayList<PriceItem> getPriceList() {
        return priceList;
    }

    public static class PriceItem implements Serializable {
        private int id;
        private int price;
        private int duration;
        private int unit;
        private int tag;
        private boolean selected;

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public int getDuration() {
            return duration;
        }

        public int getUnit() {
            return unit;
        }

        public int getTag() {
            return tag;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * selected is the only field with a setter, so items can be marked while the ints stay as
         * filled; it starts false.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
