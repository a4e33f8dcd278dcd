/*
 * A GridLayoutManager whose layout pass logs an IndexOutOfBoundsException instead of letting it
 * crash the app.
 */
package com.prisatec.android.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A GridLayoutManager that survives a layout pass over data that changed under it.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When the exception is caught, that pass stops where it threw, and the list is laid out
        // again on the next pass.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            com.prisatec.android.util.Logger.logError(e);
        }
    }
}
