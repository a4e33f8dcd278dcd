package com.cloud.im.ui.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisatec.android.R;

import java.io.File;

/**
 * The overlay shown while a voice note records; it records into a new AMR file each time.
 */
public class IMVoiceRecorderView extends AppCompatTextView {

    private MediaRecorder recorder;
    private String path;
    private long startTime;

    public IMVoiceRecorderView(Context context) {
        this(context, null);
    }

    public IMVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.im_voice_recording);
        setVisibility(View.GONE);
    }

    /**
     * Starts a recording; false when the recorder could not start.
     */
    public boolean start() {
        File dir = new File(getContext().getFilesDir(), "voice");
        dir.mkdirs();
        path = new File(dir, System.currentTimeMillis() + ".amr").getPath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            release();
            return false;
        }
        startTime = System.currentTimeMillis();
        setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Ends the recording and gives its length in whole seconds.
     */
    public int stop() {
        setVisibility(View.GONE);
        try {
            recorder.stop();
        } catch (Exception ignored) {
            // a recording stopped at once has no data
        }
        release();
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    public String getPath() {
        return path;
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
