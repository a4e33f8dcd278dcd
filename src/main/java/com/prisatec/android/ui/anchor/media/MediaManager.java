/*
 * Keeps one shared, app-wide list of scanned tracks with no duplicates and answers which of them
 * are marked added. Two items count as the same track when their file paths are equal, per
 * MusicItem.equals.
 */
package com.prisatec.android.ui.anchor.media;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks the scans found, and which of them the user added to the room's music.
 */
public class MediaManager {
    private static final MediaManager INSTANCE = new MediaManager();
    /**
     * Insertion order is kept, so both getters return tracks in the order they were first added.
     */
    private final List<MusicItem> music = new ArrayList<>();

    public static MediaManager getInstance() {
        return INSTANCE;
    }

    public List<MusicItem> getAllMusic() {
        // A new list holding the same item objects, so callers can reorder or trim it without
        // touching this list.
        return new ArrayList<>(music);
    }

    public List<MusicItem> getAddedMusic() {
        // Built fresh on each call by filtering on isAdded, so it reflects flags set on the shared
        // items since the last call.
        List<MusicItem> added = new ArrayList<>();
        for (MusicItem item : music) {
            if (item.isAdded()) added.add(item);
        }
        return added;
    }

    public void addMusicList(List<MusicItem> items) {
        for (MusicItem item : items) addMusic(item);
    }

    public void addMusic(MusicItem item) {
        // contains uses path equality, so a rescan that finds the same file again leaves the
        // stored item and its added flag in place.
        if (!music.contains(item)) music.add(item);
    }

    public void updateMusic(MusicItem item) {
        // Finds the stored item with the same path and swaps in the given object; an item whose
        // path is not stored is ignored, not added.
        int index = music.indexOf(item);
        if (index >= 0) music.set(index, item);
    }
}
