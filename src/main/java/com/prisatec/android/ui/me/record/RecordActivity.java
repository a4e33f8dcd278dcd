/*
 * Toggles a voice recording on tapping the record button. The first tap asks for the microphone
 * permission and starts a MediaRecorder into a cache file. The next tap stops the recorder,
 * uploads the file and then saves the returned upload data into the profile with updateInfo.
 * Whether the recorder field is null is the only state telling which tap is which. A successful
 * save posts the user-info update event and closes the screen.
 */
package com.prisatec.android.ui.me.record;

import android.Manifest;
import android.media.MediaRecorder;
import android.widget.TextView;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.RxUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Records the user's voice introduction: a tap starts recording, a second tap stops it, uploads
 * the clip and makes it the user's voice.
 */
public class RecordActivity extends BaseActivity {

    /**
     * Non-null exactly while a recording runs; every path that ends a recording releases it and
     * sets it back to null.
     */
    private MediaRecorder recorder;
    private File voiceFile;
    private Disposable uploadDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_records;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_record).setOnClickListener(v -> onRecordClick());
    }

    /**
     * The recorder field alone picks start or stop, so the button label must follow it.
     */
    private void onRecordClick() {
        if (recorder == null) {
            // Recording starts only from the granted callback; if permission is denied, nothing
            // changes and the next tap asks again.
            com.yanzhenjie.permission.AndPermission.with(this).runtime().permission(Manifest.permission.RECORD_AUDIO)
                    .onGranted(granted -> startRecording())
                    .start();
        } else {
            stopAndUpload();
        }
    }

    private void startRecording() {
        // Always the same file name, so each new recording replaces the last one.
        voiceFile = new File(getCacheDir(), "voice_intro.m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            ((TextView) findViewById(R.id.tv_record)).setText(R.string.record_stop);
        } catch (Exception e) {
            // Released and nulled on any setup failure, so the next tap tries a fresh start
            // instead of a stop.
            recorder.release();
            recorder = null;
            // Shows the error toast for code 1004.
            InAppToastHelper.showErrorToast(1004);
        }
    }

    private void stopAndUpload() {
        // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
        // example after a very quick second tap.
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        // The release and the label reset happen whether or not stop succeeded, so the screen is
        // ready to record again.
        recorder.release();
        recorder = null;
        ((TextView) findViewById(R.id.tv_record)).setText(R.string.record_start);
        // A failed stop leaves no usable file, so nothing is uploaded.
        if (!stopped) {
            InAppToastHelper.showErrorToast(1004);
            return;
        }
        // Sent as multipart form field "file" with type audio/mp4 to match the MPEG-4/AAC output.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", voiceFile.getName(),
                RequestBody.create(MediaType.parse("audio/mp4"), voiceFile));
        uploadDisposable = ApiClient.getApi().uploadAudio(String.valueOf(System.currentTimeMillis()), UUID.randomUUID().toString(), part)
                .flatMap(response -> {
                    // Throwing here skips updateInfo and reaches the error consumer, which shows
                    // toast code 1000.
                    if (response.getCode() != 200 || response.getData() == null) {
                        throw new IllegalStateException("upload failed");
                    }
                    // The uploaded data goes in as the fourth argument; the other profile fields
                    // are passed as null.
                    return ApiClient.getApi().updateInfo(null, null, null, response.getData(), null,
                            UUID.randomUUID().toString(), System.currentTimeMillis());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A non-200 save shows its own code as the toast, and the screen stays open.
                    if (response.getCode() == 200) {
                        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                        finish();
                    } else {
                        InAppToastHelper.showErrorToast(response.getCode());
                    }
                }, e -> InAppToastHelper.showErrorToast(1000));
    }

    @Override
    protected void onDestroy() {
        // Leaving mid-recording still frees the microphone.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        RxUtils.dispose(uploadDisposable);
        super.onDestroy();
    }
}
