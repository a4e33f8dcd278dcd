package com.cloud.im.http.model;

import com.cloud.im.model.message.GiftData;
import com.cloud.im.model.message.GiftRequestData;

/**
 * A gift of the catalogue (REST gift lists). num, page and pos are the sender's choice and its
 * place in the gift panel.
 */
public class IMGiftBean {
    private String id;
    private int diamond;
    private int giftType;
    private String name;
    private String image;
    private String effect;
    private String effectMd5;
    private int global;
    private int used;
    public int num;
    public int page;
    public int pos;

    public static IMGiftBean fromMsgGift(GiftData gift) {
        IMGiftBean bean = new IMGiftBean();
        bean.id = gift.giftId;
        bean.diamond = gift.diamond;
        bean.giftType = gift.giftType == null ? 0 : gift.giftType.getValue();
        bean.name = gift.name;
        bean.image = gift.image;
        bean.effect = gift.effect;
        bean.global = gift.isGlobal ? 1 : 0;
        bean.num = gift.num;
        return bean;
    }

    public static IMGiftBean fromMsgGiftRequest(GiftRequestData gift) {
        IMGiftBean bean = new IMGiftBean();
        bean.id = gift.giftId;
        bean.diamond = gift.diamond;
        bean.giftType = gift.giftType == null ? 0 : gift.giftType.getValue();
        bean.name = gift.name;
        bean.image = gift.image;
        bean.effect = gift.effect;
        bean.num = 1;
        return bean;
    }

    public String getId() {
        return id;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getEffect() {
        return effect;
    }

    public String getEffectMd5() {
        return effectMd5;
    }

    public int getGlobal() {
        return global;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }
}
