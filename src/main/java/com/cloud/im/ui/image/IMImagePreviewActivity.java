/*
 * Opens one private photo in a single full-screen image view, loaded from the local copy when it
 * exists and from the file id otherwise. When an unlock time and an expire time are both set, the
 * screen schedules its own close.
 */
package com.cloud.im.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cloud.im.model.message.PrivacyPicData;
import com.cloud.im.ui.IMBaseActivity;
import com.cloud.im.ui.upload.MediaUploader;

/**
 * A private photo full screen. An unlocked photo of the peer shows for its expire time from the
 * unlock on, then the screen closes; a tap closes it sooner.
 */
public class IMImagePreviewActivity extends IMBaseActivity {

    public static void start(Context context, PrivacyPicData photo, IMImagePagerActivity.ThumbSize thumbSize) {
        Intent intent = new Intent(context, IMImagePreviewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("photo", photo);
        intent.putExtra("thumbSize", thumbSize);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyPicData photo = (PrivacyPicData) getIntent().getSerializableExtra("photo");
        ImageView view = new ImageView(this);
        Glide.with(view).load(MediaUploader.sourceOf(photo.localPath, photo.fileId)).into(view);
        view.setOnClickListener(v -> finish());
        setContentView(view);
        // If either value is zero or less, no timed close is scheduled and only a tap ends the
        // view.
        if (photo.unlockedTimestamp > 0 && photo.expire > 0) {
            // The delay is the time left in the window, in ms, and never less than 0. For example,
            // unlocked at 1000 with expire 5000 and now at 3000 gives 3000 ms, while a window
            // already past closes at once.
            view.postDelayed(this::finish, Math.max(0, photo.unlockedTimestamp + photo.expire - System.currentTimeMillis()));
        }
    }
}
