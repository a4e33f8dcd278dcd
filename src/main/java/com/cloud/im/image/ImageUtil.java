package com.cloud.im.image;

import android.graphics.BitmapFactory;

/**
 * Reads an image file's size and format without decoding its pixels.
 */
public class ImageUtil {

    public static ImageInfo getImageInfo(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        ImageInfo info = new ImageInfo();
        info.width = Math.max(options.outWidth, 0);
        info.height = Math.max(options.outHeight, 0);
        String mime = options.outMimeType == null ? "" : options.outMimeType;
        info.picType = mime.endsWith("jpeg") ? 1 : mime.endsWith("png") ? 2 : mime.endsWith("gif") ? 3 : mime.endsWith("webp") ? 4 : 0;
        return info;
    }
}
