/*
 * Hands recording to whatever app handles ACTION_VIDEO_CAPTURE. On a successful result it opens
 * VideoPreviewActivity with the clip's address and its duration read through the content resolver.
 * It finishes after any result.
 */
package com.prisatec.android.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Records a host's video with the device's camera app, then shows it in VideoPreviewActivity.
 */
public class VideoRecordActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoRecordActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // With no capture app installed there is nothing to launch, so the activity closes at
        // once.
        if (capture.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        // After recreation the capture request is still pending, so it is started only on a fresh
        // create and never sent twice.
        if (savedInstanceState == null) {
            startActivityForResult(capture, REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri clip = data.getData();
            VideoPreviewActivity.start(this, clip.toString(), durationOf(clip));
        }
        finish();
    }

    private long durationOf(Uri clip) {
        try (Cursor cursor = getContentResolver().query(clip, new String[]{MediaStore.Video.Media.DURATION}, null, null, null)) {
            // The duration comes from the DURATION column of the first row, in milliseconds; a
            // null cursor or an empty result gives 0.
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }
}
