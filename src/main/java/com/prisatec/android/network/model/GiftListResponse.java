package com.prisatec.android.network.model;

import java.io.Serializable;

public class GiftListResponse implements Serializable {

    public static class GiftItem implements Serializable {
    }
}
