package com.cloud.im.http.model;

import java.util.List;

/**
 * A gift catalogue (REST).
 */
public class IMGiftList {
    private List<IMGiftBean> giftList;

    public List<IMGiftBean> getGiftList() {
        return giftList;
    }
}
