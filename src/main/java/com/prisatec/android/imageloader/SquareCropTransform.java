/*
 * A Glide bitmap transformation that redraws a bitmap into a square whose side is the source
 * width, keeping the top of the image. All instances compare equal and share one hash and one
 * disk-cache key, so Glide caches them as a single transformation.
 */
package com.prisatec.android.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class SquareCropTransform extends BitmapTransformation {
    private static final byte[] CACHE_KEY = "com.gaga.live.imageloader.GlideTopTransform".getBytes(CHARSET);

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropToSquare(pool, toTransform);
    }

    // Draws the top square (width x width) of the source bitmap.
    private Bitmap cropToSquare(BitmapPool bitmapPool, Bitmap source) {
        if (source == null) return null;
        int size = source.getWidth();
        // The target comes from Glide's pool as RGB_565, so transparency is dropped. For example,
        // a 400x600 source yields a 400x400 bitmap holding rows 0 to 399.
        Bitmap result = bitmapPool.get(source.getWidth(), size, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP repeats edge pixels. A source shorter than it is wide, such as 400x300, has its
        // last row stretched down to fill rows 300 to 399.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, source.getWidth(), size);
        canvas.drawRect(rectF, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SquareCropTransform;
    }

    @Override
    public int hashCode() {
        return "com.gaga.live.imageloader.GlideTopTransform".hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY);
    }
}
