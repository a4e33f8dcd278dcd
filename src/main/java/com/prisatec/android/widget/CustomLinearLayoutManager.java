/*
 * A LinearLayoutManager whose layout pass logs an IndexOutOfBoundsException instead of letting it
 * crash the app.
 */
package com.prisatec.android.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives a layout pass over data that changed under it.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Orientation and reverse layout pass straight to LinearLayoutManager.
     */
    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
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
