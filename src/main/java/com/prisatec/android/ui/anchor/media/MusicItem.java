package com.prisatec.android.ui.anchor.media;

import java.util.Objects;

/**
 * A track found on the device, by its file: ticked in the list (the item's selection), added to
 * the room's music and when.
 */
public class MusicItem extends AnchorMediaItem {
    private final String path;
    private boolean added;
    private long addTime;

    public MusicItem(String path, String name, long duration) {
        this.path = path;
        this.name = name;
        this.duration = duration;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        selected = checked;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MusicItem && Objects.equals(path, ((MusicItem) other).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
