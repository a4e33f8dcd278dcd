package com.prisatec.android.network.model;

import java.io.Serializable;

public class FeedData implements Serializable {

    public static class FeedItem implements Serializable {
    }
}
