package com.prisatec.android.zego.manager;

import com.prisatec.android.zego.StreamView;

import java.util.ArrayList;
import java.util.List;

/**
 * The video views of the current call and the display mode they use (1: aspect fill).
 */
public class StreamViewManager {
    private static final StreamViewManager INSTANCE = new StreamViewManager();
    private List<StreamView> streamViews = new ArrayList<>();

    public static StreamViewManager getInstance() {
        return INSTANCE;
    }

    public int getDisplayMode() {
        return 1;
    }

    public List<StreamView> getStreamViews() {
        return streamViews;
    }

    public void setStreamViews(List<StreamView> streamViews) {
        this.streamViews = streamViews;
    }
}
