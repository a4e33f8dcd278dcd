/*
 * Tracks which seat numbers are marked as playing an emoji, in one shared set. The instance lock
 * guards the set, so any thread can query or change it.
 */
package com.cloud.im.cache;

import java.util.HashSet;
import java.util.Set;

/**
 * Which voice-room seats are playing an emoji now.
 */
public class SeatEmojiCache {

    private static final SeatEmojiCache INSTANCE = new SeatEmojiCache();

    private final Set<Integer> playing = new HashSet<>();

    public static SeatEmojiCache getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isPlaying(int seat) {
        return playing.contains(seat);
    }

    /**
     * Marking a seat that is already playing, or clearing one that is not, changes nothing.
     */
    public synchronized void setPlaying(int seat, boolean isPlaying) {
        if (isPlaying) {
            playing.add(seat);
        } else {
            playing.remove(seat);
        }
    }

    /**
     * Same effect as setPlaying(seat, false).
     */
    public synchronized void remove(int seat) {
        playing.remove(seat);
    }
}
