/*
 * Linear layout manager whose smooth scrolls spend a fixed time per pixel, scaled by screen
 * density.
 */
package com.prisatec.android.ui.me.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 同步化recyclerview 滚动速度
 */

public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context, int horizontal, boolean b) {

        super(context, horizontal, b);

    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel: at 300 dpi this is 0.5 ms, so scrolling 1000 px
                // takes about 500 ms, six times slower than the library default of 25 divided by
                // dpi.
                return 150f / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);

        startSmoothScroll(smoothScroller);

    }
}
