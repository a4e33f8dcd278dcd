/*
 * Holds a list of payment product entries. Each ProductItem is read-only apart from its selected
 * flag, and many of its fields can be reached under more than one getter name.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GemListResponse implements Serializable {
    private ArrayList<ProductItem> products;

    /**
     * getProducts, getList and getProductItems all return the same stored list, not a copy, so a
     * change made through one is seen through the others.
     */
    public ArrayList<ProductItem> getProducts() {
        return products;
    }

    public ArrayList<ProductItem> getList() {
        return products;
    }

    public ArrayList<ProductItem> getProductItems() {
        return products;
    }

    public static class ProductItem implements Serializable {
        private int payType;
        private String name;
        private int restrictType;
        private int channelType;
        private String iconUrl;
        private int iconName;
        private int iconType;
        private String label;
        private String tag;
        private String desc;
        private String selectColor;
        private boolean selected;

        /**
         * payType backs five getters: getPayType, getChannelId, getId, getType and getPaymentType
         * all return this one int.
         */
        public int getPayType() {
            return payType;
        }

        public int getChannelId() {
            return payType;
        }

        public int getId() {
            return payType;
        }

        public int getType() {
            return payType;
        }

        public int getPaymentType() {
            return payType;
        }

        /**
         * getName and getChannelName both return name.
         */
        public String getName() {
            return name;
        }

        public String getChannelName() {
            return name;
        }

        /**
         * getRestrictType and getLimitType both return restrictType.
         */
        public int getRestrictType() {
            return restrictType;
        }

        public int getLimitType() {
            return restrictType;
        }

        public int getChannelType() {
            return channelType;
        }

        /**
         * getIconUrl and getIcon both return iconUrl.
         */
        public String getIconUrl() {
            return iconUrl;
        }

        public String getIcon() {
            return iconUrl;
        }

        /**
         * iconName is an int, not a String; getIconKey returns the same value.
         */
        public int getIconName() {
            return iconName;
        }

        public int getIconKey() {
            return iconName;
        }

        public int getIconType() {
            return iconType;
        }

        public String getLabel() {
            return label;
        }

        public String getTag() {
            return tag;
        }

        public String getDesc() {
            return desc;
        }

        public String getSelectColor() {
            return selectColor;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * selected is the only field with a setter, so it is the one value that changes after
         * filling; it starts false.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
