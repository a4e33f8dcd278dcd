/*
 * Shows one VideoView filling the activity, plays the address passed to start, and finishes on a
 * tap.
 */
package com.prisatec.android.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays a recorded video (path or content address) once, full screen; a tap closes it.
 */
public class VideoPreviewActivity extends Activity {

    public static void start(Context context, String path, long duration) {
        // NEW_TASK lets callers start it from a context that is not an activity.
        context.startActivity(new Intent(context, VideoPreviewActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("path", path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        // The extra is parsed as a Uri, which fits the content address that VideoRecordActivity
        // passes.
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("path")));
        video.setOnClickListener(v -> finish());
        video.start();
    }
}
