package com.prisatec.android.network.model;

import java.io.Serializable;

public class AudioListResponse implements Serializable {

    public static class AudioItem implements Serializable {
    }
}
