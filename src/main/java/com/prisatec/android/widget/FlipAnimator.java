/*
 * Loads raw sound resources into one SoundPool and plays, loops or stops each by its position in
 * the array given to load. Until load runs, and after release, the pool is null and every play or
 * stop call returns without doing anything.
 */
package com.prisatec.android.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Plays short sound effects (card flips, message and call tones): load the raw resources once,
 * then play each by its index.
 */
public class FlipAnimator {

    private SoundPool soundPool;
    private int[] soundIds = new int[0];
    private final int[] streamIds = new int[8];

    public void load(Context context, int[] rawIds) {
        // Frees any pool from an earlier load first, so loading twice does not keep the old pool's
        // sounds in memory.
        release();
        soundPool = new SoundPool.Builder().setMaxStreams(streamIds.length)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
                .build();
        soundIds = new int[rawIds.length];
        for (int i = 0; i < rawIds.length; i++) {
            soundIds[i] = soundPool.load(context, rawIds[i], 1);
        }
    }

    public void play(int index) {
        playLoop(index, false);
    }

    public void playLoop(int index, boolean loop) {
        if (soundPool == null || index < 0 || index >= soundIds.length) {
            return;
        }
        // A loop count of -1 repeats until stop and 0 plays once. The new stream id replaces the
        // index's earlier one, so stop reaches only the latest play of that sound.
        streamIds[index] = soundPool.play(soundIds[index], 1f, 1f, 1, loop ? -1 : 0, 1f);
    }

    public void stop(int index) {
        if (soundPool != null && index >= 0 && index < soundIds.length) {
            soundPool.stop(streamIds[index]);
        }
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
