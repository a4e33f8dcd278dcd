/*
 * Playback keeps at most one active player per screen through the static current and playing
 * fields. play stops whichever player is current and still playing, then makes itself current and
 * prepares its own MediaPlayer asynchronously. Completion, a setup failure and an outside call all
 * end in stop, which releases the player and clears the icon's selection.
 */
package com.cloud.im.ui.voice;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.VoiceData;
import com.cloud.im.ui.upload.MediaUploader;

/**
 * Plays one voice note of the chat; starting another stops the one playing. The note's icon is
 * selected while it plays.
 */
public class VoicePlayer {

    /**
     * Shared by every instance, and stop does not clear it, so after a note ends it still points
     * at the last player started.
     */
    public static VoicePlayer current;
    public static boolean playing;

    private final MessageRecord message;
    private final ImageView icon;
    private MediaPlayer player;

    public VoicePlayer(Context context, MessageRecord message, ImageView icon) {
        this.message = message;
        this.icon = icon;
    }

    public void play() {
        if (current != null && playing) {
            current.stop();
        }
        VoiceData voice = (VoiceData) message.extensionData;
        // The source string comes from MediaUploader.sourceOf, given the note's local path and its
        // fId.
        String source = MediaUploader.sourceOf(voice.localPath, voice.fId);
        current = this;
        try {
            player = new MediaPlayer();
            player.setDataSource(source);
            player.setOnCompletionListener(mp -> stop());
            player.setOnPreparedListener(MediaPlayer::start);
            // Playback begins only when preparation finishes, through the prepared listener;
            // playing is already true before that.
            player.prepareAsync();
            playing = true;
            if (icon != null) {
                icon.setSelected(true);
            }
        } catch (Exception e) {
            stop();
        }
    }

    public void stop() {
        playing = false;
        if (player != null) {
            player.release();
            player = null;
        }
        if (icon != null) {
            icon.setSelected(false);
        }
    }
}
