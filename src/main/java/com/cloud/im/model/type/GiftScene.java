package com.cloud.im.model.type;

/**
 * Where a gift was sent from; the value travels with the gift.
 */
public enum GiftScene {
    NORMAL(0), LIVE(1), MEDIA_CALL(2), REQUEST(3), ANCHOR_SEND_GIFT(4);

    private final int value;

    GiftScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
