package com.prisatec.android.ui.me.record.player;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Plays the user's voice introduction; the voice id is the address of the recording.
 */
public class VoiceRecordManager {
    private static final VoiceRecordManager instance = new VoiceRecordManager();
    private MediaPlayer player;

    public interface VoiceRecordCallback {
        void onRecordStart();

        void onRecordStop();

        void onRecordCancel();
    }

    public interface VoicePlayCallback {
        void onLoadSuc();
    }

    public static VoiceRecordManager getInstance() {
        return instance;
    }

    /**
     * Length of the recording in ms, 0 when it can't be read.
     */
    public static int getDuration(String voiceId) {
        if (TextUtils.isEmpty(voiceId)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(voiceId, new HashMap<>());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Loads the recording and plays it once; loading ends with onLoadSuc and onRecordStart, the
     * end of the clip with onRecordStop, a recording that can't be played with onRecordCancel.
     */
    public void prepare(String voiceId, VoiceRecordCallback recordCallback, VoicePlayCallback playCallback) {
        stop();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mp.start();
            playCallback.onLoadSuc();
            recordCallback.onRecordStart();
        });
        player.setOnCompletionListener(mp -> recordCallback.onRecordStop());
        player.setOnErrorListener((mp, what, extra) -> {
            recordCallback.onRecordCancel();
            return true;
        });
        try {
            player.setDataSource(voiceId);
            player.prepareAsync();
        } catch (Exception e) {
            recordCallback.onRecordCancel();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
