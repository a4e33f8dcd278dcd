/*
 * Implements the picker's ImageLoader with Glide, turning a local file path into a file Uri and
 * loading it into an ImageView. loadImage adds resizing, caching rules and a
 * square-crop-then-rounded-corners transform, while loadImageFromFile uses Glide's default
 * options.
 */
package com.prisatec.android.imageloader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prisatec.android.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void loadImage(Activity activity, String imagePath, ImageView imageView, int width, int height) {
        File file = new File(imagePath);
        // Transforms run in the order given, so the square crop happens before the corners are
        // rounded by 10 px. The memory cache is skipped, but DiskCacheStrategy.ALL keeps both
        // source and transformed data on disk.
        Glide.with(activity).asBitmap().load(Uri.fromFile(file))
                .apply(new RequestOptions().override(width, height).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new SquareCropTransform(), new RoundedCorners(10)))
                .into(imageView);
    }

    @Override
    public void loadImageFromFile(Activity activity, String imagePath, ImageView imageView, int width, int height) {
        File file = new File(imagePath);
        Glide.with(activity).load(Uri.fromFile(file))
                .into(imageView);
    }
}
