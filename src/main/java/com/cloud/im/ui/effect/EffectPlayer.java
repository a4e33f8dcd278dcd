package com.cloud.im.ui.effect;

import android.media.MediaPlayer;

/**
 * Plays the sound that comes with a gift effect; a new sound replaces the one playing.
 */
public class EffectPlayer {

    private static final EffectPlayer INSTANCE = new EffectPlayer();

    private MediaPlayer player;

    public static EffectPlayer getInstance() {
        return INSTANCE;
    }

    public void play(String path) {
        release();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> release());
            player.prepare();
            player.start();
        } catch (Exception e) {
            release();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
