/*
 * The outer class has no fields and only hosts GiftItem, a read-only gift with a name, a subtitle,
 * two image URLs and an int count.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class GiftListResponse implements Serializable {

    public static class GiftItem implements Serializable {
        private String name;
        private String subtitle;
        private String imageUrl;
        private String thumbUrl;
        /**
         * count defaults to 0 when it is never filled.
         */
        private int count;

        public String getName() {
            return name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public int getCount() {
            return count;
        }
    }
}
