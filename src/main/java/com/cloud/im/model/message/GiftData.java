/*
 * Gift part of a chat record: price in diamonds, identity and media of the gift, the scene it was
 * sent from, count and flags, plus the sender as an IMMessage.
 */
package com.cloud.im.model.message;

import com.cloud.im.model.IMMessage;
import com.cloud.im.model.type.GiftScene;

public class GiftData extends ExtensionData {
    public int diamond;
    public String giftId;
    public GiftType giftType;
    public String name;
    public String image;
    public String effect;
    public GiftScene scene;
    public boolean isGlobal;
    public boolean isLuck;
    public int num;
    public int hasMusic;
    public IMMessage userInfo;
    /** set once the receiver has played the gift's effect */
    public boolean isDynamicShowed;

    public enum GiftType {
        NORMAL(0), DYNAMIC(1);

        private final int value;

        GiftType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Any value other than 1 reads as NORMAL, so 0, 2 or -1 all give NORMAL.
         */
        public static GiftType fromValue(int value) {
            return value == DYNAMIC.value ? DYNAMIC : NORMAL;
        }
    }
}
