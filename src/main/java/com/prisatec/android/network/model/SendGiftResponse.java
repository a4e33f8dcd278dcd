/*
 * The outer class has no fields; only the nested GiftInfo carries data: a nickname, detail text,
 * an icon URL, a count and a badge flag.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class SendGiftResponse implements Serializable {

    public static class GiftInfo implements Serializable {
        private String nickname;
        private String detail;
        private String iconUrl;
        private int count;
        private boolean showBadge;

        public String getNickname() {
            return nickname;
        }

        public String getDetail() {
            return detail;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getCount() {
            return count;
        }

        /**
         * Reads showBadge, which is false unless filled.
         */
        public boolean isShowBadge() {
            return showBadge;
        }
    }
}
