package com.prisatec.android.ui.anchor.media;

import java.io.Serializable;

/**
 * A track of the room's music: its name and length (ms), and its marks in a list.
 */
public class AnchorMediaItem implements Serializable {
    protected String name;
    protected long duration;
    protected boolean selected;
    protected boolean locked;
    protected boolean playing;

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isPlaying() {
        return playing;
    }
}
