package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * A voice room's users online, with what each gave today.
 */
public class OnlineUsersResponse implements Serializable {
    private int total;
    private List<SendGiftResponse.GiftInfo> list;

    public int getTotal() {
        return total;
    }

    public List<SendGiftResponse.GiftInfo> getList() {
        return list;
    }
}
