package com.prisatec.android.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * How the image picker loads a local picture into a view.
 */
public interface ImageLoader {

    void loadImage(Activity activity, String imagePath, ImageView imageView, int width, int height);

    void loadImageFromFile(Activity activity, String imagePath, ImageView imageView, int width, int height);
}
