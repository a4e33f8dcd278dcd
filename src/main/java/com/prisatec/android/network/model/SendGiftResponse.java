package com.prisatec.android.network.model;

import java.io.Serializable;

public class SendGiftResponse implements Serializable {

    public static class GiftInfo implements Serializable {
    }
}
