package com.prisatec.android.ui.audio.helper;

import android.content.Context;
import android.media.AudioManager;

import com.prisatec.android.SocialApplication;

/**
 * Puts the device's audio back to normal playback when the home screen starts, whatever a call
 * or room left it in.
 */
public class AudioHelper {
    private static final AudioHelper INSTANCE = new AudioHelper();

    public static AudioHelper getInstance() {
        return INSTANCE;
    }

    public void init() {
        AudioManager audioManager = (AudioManager) SocialApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }
}
