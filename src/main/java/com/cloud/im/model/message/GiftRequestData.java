package com.cloud.im.model.message;

import com.cloud.im.model.type.GiftScene;

/**
 * A request that the peer send this gift.
 */
public class GiftRequestData extends ExtensionData {
    public int diamond;
    public String giftId;
    public GiftData.GiftType giftType;
    public String name;
    public String image;
    public String effect;
    public GiftScene scene;
}
