/*
 * Holds one process-wide MediaPlayer that callers fetch and drive directly, with helpers that
 * reset or release it only while it is playing.
 */
package com.prisatec.android.gift;

import android.media.MediaPlayer;

public final class AudioPlayer {
    private MediaPlayer player;

    private AudioPlayer(){
        player = new MediaPlayer();
    }

    public static AudioPlayer getInstance() {
        return PlayerHolder.instance;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void resetPlayer() {
        try {
            if (player.isPlaying()) {
                player.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same playing-only condition as resetPlayer; a released player is replaced by a new one.
     */
    public void releasePlayer() {
        try {
            if (player.isPlaying()) {
                player.release();
                player = new MediaPlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder idiom: the JVM builds the AudioPlayer, and with it the MediaPlayer, on the first
     * getInstance call, and class initialization makes that one creation thread-safe.
     */
    private static class PlayerHolder {
        private static final AudioPlayer instance = new AudioPlayer();
    }

}
