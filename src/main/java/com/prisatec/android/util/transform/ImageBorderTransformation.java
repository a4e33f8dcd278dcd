/*
 * A Glide transformation that crops to a circle with TransformationUtils.circleCrop and strokes a
 * white ring along its edge. It has no settings, so every instance is equal to every other and all
 * share one cache key.
 */
package com.prisatec.android.util.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops an avatar to a circle with a thin white ring around it.
 */
public class ImageBorderTransformation extends BitmapTransformation {

    private static final String ID = "com.prisatec.android.util.transform.ImageBorderTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // The ring is a fortieth of the width, with a floor of 2 px: a 200 px avatar gets 5 px,
        // and a 60 px one gets 2.
        float stroke = Math.max(2f, circle.getWidth() / 40f);
        paint.setStrokeWidth(stroke);
        float half = circle.getWidth() / 2f;
        // The stroke is centred on the path, so the radius is pulled in by half the stroke to keep
        // the whole ring inside the bitmap: 200 px wide with stroke 5 gives radius 97.5.
        canvas.drawCircle(half, circle.getHeight() / 2f, half - stroke / 2, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageBorderTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
