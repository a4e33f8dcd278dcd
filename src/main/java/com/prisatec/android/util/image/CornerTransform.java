/*
 * A Glide transformation that center-crops a bitmap to the requested size and redraws it with
 * rounded corners through a bitmap shader. The flags given to setCorners paint square patches back
 * over the chosen corners. equals, hashCode and the disk cache key depend only on ID and radius.
 */
package com.prisatec.android.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Rounds a picture's corners; setCorners names the corners that stay square.
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.prisatec.android.util.image.CornerTransform";
    private final float radius;
    /**
     * All false by default, so all four corners are rounded until setCorners says otherwise.
     */
    private boolean squareTopLeft, squareTopRight, squareBottomLeft, squareBottomRight;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        squareTopLeft = topLeft;
        squareTopRight = topRight;
        squareBottomLeft = bottomLeft;
        squareBottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The drawing goes into a pooled ARGB_8888 bitmap of the cropped size; the shader fills
        // whatever shape is drawn with the cropped pixels.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float w = source.getWidth(), h = source.getHeight();
        // Both radii are equal, so each corner becomes a quarter circle of radius pixels, measured
        // in the cropped bitmap's own scale.
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // Each square patch measures radius by radius and uses the same shader, so it refills the
        // corner that the round rect cut away. With radius 20 on a 100 by 100 bitmap, the
        // top-right patch spans x 80 to 100 and y 0 to 20.
        if (squareTopLeft) canvas.drawRect(0, 0, radius, radius, paint);
        if (squareTopRight) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (squareBottomLeft) canvas.drawRect(0, h - radius, radius, h, paint);
        if (squareBottomRight) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // The cast drops the fraction, so radii 8.2 and 8.7 share a hash; equals still tells them
        // apart.
        return ID.hashCode() + (int) radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is appended as float text, such as ID followed by 16.0, so each radius gets
        // its own disk cache key.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
