/*
 * Static helpers that read strings, colors, drawables and fonts through SocialApplication's app
 * context, so code without a view or activity can reach resources. Colors and drawables are read
 * with a null theme, so theme attributes inside them are not resolved.
 */
package com.prisatec.android.util;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.prisatec.android.SocialApplication;

/**
 * Reads the app's resources without a caller's context.
 */
public class ResourceUtils {

    public static Resources getResources() {
        return SocialApplication.getAppContext().getResources();
    }

    public static String getString(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    public static int getColor(int resId) {
        return ResourcesCompat.getColor(getResources(), resId, null);
    }

    public static Drawable getDrawable(int resId) {
        return ResourcesCompat.getDrawable(getResources(), resId, null);
    }

    public static Typeface getFont(int resId) {
        return ResourcesCompat.getFont(SocialApplication.getAppContext(), resId);
    }

    public static int dpToPx(float dp) {
        // Scales dp by the display density and rounds to the nearest pixel: 10 dp at density 2.75
        // gives 27.5, which rounds to 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    public static void setBackground(View view, int resId) {
        view.setBackground(getDrawable(resId));
    }

    /**
     * Puts the drawable at the start of the text, at its own size.
     */
    public static void setDrawableLeft(TextView view, int resId) {
        Drawable drawable = getDrawable(resId);
        if (drawable != null) {
            // Compound drawables need bounds before they are set, or they draw at zero size; here
            // the bounds are the drawable's intrinsic width and height.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // The relative form places it at the start, which is the right side in a right-to-left
        // layout.
        view.setCompoundDrawablesRelative(drawable, null, null, null);
    }
}
