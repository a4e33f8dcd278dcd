package com.prisatec.android.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Enlarges a view's tappable area by giving its parent a TouchDelegate.
 */
public class TouchAreaUtils {

    /**
     * Expand touch area of the view by 25 in all directions.
     *
     * @param view expand area for that view
     */
    public static void expandTouchArea(View view) {
        // 25 is in pixels, not dp.
        expandTouchAreaBy(view, 25);
    }

    /**
     * Expand touch area of the view by size in all directions.
     *
     * @param view expand area for that view
     * @param size expand by size
     */
    public static void expandTouchAreaBy(View view, int size) {
        // The view must already have a View parent, or the cast or the post fails.
        final View parent = (View) view.getParent();
        // Posting defers reading the hit rect to a later pass of the UI thread, when the view has
        // normally been laid out.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                view.getHitRect(rect);
                rect.top -= size;
                rect.bottom += size;
                rect.left -= size;
                rect.right += size;
                // A parent holds only one delegate, so expanding a second child of the same parent
                // replaces the first.
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
