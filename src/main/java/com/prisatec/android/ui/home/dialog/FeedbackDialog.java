/*
 * Shows a row of star views from the layout and records how many the user picked. onViewCreated
 * wires each child of the star row with its 1-based position. A tap stores that count in
 * selectedStars, marks the first count children selected and clears the rest, then hands the
 * tapped view to the optional listener, which can read the count back through getSelectedStars.
 */
package com.prisatec.android.ui.home.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseBindingDialog;

/**
 * Asks for a rating of one to five stars. A tap on a star lights it and the ones before it, then
 * tells the star listener.
 */
public class FeedbackDialog extends BaseBindingDialog {

    private View.OnClickListener starClickListener;
    /**
     * Stays 0 until a star is tapped, so a reader sees 0 when nothing was picked yet.
     */
    private int selectedStars;

    public static FeedbackDialog newInstance(FragmentManager fragmentManager) {
        FeedbackDialog dialog = new FeedbackDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.rate_home_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup stars = view.findViewById(R.id.ll_stars);
        for (int i = 0; i < stars.getChildCount(); i++) {
            // Copied into an effectively final local so each lambda keeps its own 1-based count;
            // the third child, at index 2, reports 3.
            int count = i + 1;
            stars.getChildAt(i).setOnClickListener(v -> onStarClick(stars, count, v));
        }
    }

    private void onStarClick(ViewGroup stars, int count, View v) {
        selectedStars = count;
        for (int i = 0; i < stars.getChildCount(); i++) {
            // With count 3, children 0, 1 and 2 are selected and any later ones are cleared, so a
            // lower second tap turns stars off again.
            stars.getChildAt(i).setSelected(i < count);
        }
        if (starClickListener != null) {
            starClickListener.onClick(v);
        }
    }

    public void setStarClickListener(View.OnClickListener listener) {
        starClickListener = listener;
    }

    public int getSelectedStars() {
        return selectedStars;
    }
}
