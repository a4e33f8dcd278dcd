package com.cloud.im.model.live;

public class AtUser {
    public long uin;
}
