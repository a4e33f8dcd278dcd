package com.prisatec.android.zego.stream;

/**
 * State of the live-video SDK as set at app start: mode, state and whether init succeeded.
 */
public class StreamState {
    private static final StreamState INSTANCE = new StreamState();
    private int mode;
    private int state;
    private boolean initialized;

    public static StreamState getInstance() {
        return INSTANCE;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
