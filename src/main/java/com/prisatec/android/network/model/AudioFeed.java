/*
 * Carries a list of AudioItem entries; the getter returns the stored list itself, or null if it
 * was never filled.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.List;

public class AudioFeed implements Serializable {
    private List<AudioListResponse.AudioItem> list;

    public List<AudioListResponse.AudioItem> getList() {
        return list;
    }
}
