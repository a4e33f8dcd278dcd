/*
 * A Glide transformation that shrinks the bitmap to a quarter of each side, replaces each pixel
 * with the mean of its square neighbourhood, and scales the result up to the requested size.
 * Equality and cache keys depend on the radius alone.
 */
package com.prisatec.android.util.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Blurs a picture (a box blur over a shrunk copy), for photos shown behind a paywall.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.prisatec.android.util.transform.BlurTransformation";
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Max 1 keeps tiny sources valid: a source 3 pixels wide still yields a copy 1 pixel wide.
        int width = Math.max(1, toTransform.getWidth() / 4);
        int height = Math.max(1, toTransform.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius is given in source pixels, so it is divided by four as well, with a floor of
        // 1: radius 25 gives r 6, a 13 by 13 window.
        int r = Math.max(1, radius / 4);
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                for (int dy = -r; dy <= r; dy++) {
                    // Rows and columns are clamped to the edge, so border pixels are averaged with
                    // repeated edge pixels and n is always (2r+1) squared.
                    int yy = Math.min(height - 1, Math.max(0, y + dy));
                    for (int dx = -r; dx <= r; dx++) {
                        int p = pixels[yy * width + Math.min(width - 1, Math.max(0, x + dx))];
                        // Alpha uses >>> so it stays between 0 and 255 instead of turning negative
                        // for opaque pixels.
                        a += p >>> 24; red += (p >> 16) & 0xff; green += (p >> 8) & 0xff; blue += p & 0xff; n++;
                    }
                }
                // Each channel is the plain mean over the window, packed back into ARGB.
                out[y * width + x] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
            }
        }
        small.setPixels(out, 0, width, 0, 0, width, height);
        // Scaling up with filtering smooths the blocky quarter-size result.
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
