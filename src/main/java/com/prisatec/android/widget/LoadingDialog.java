/*
 * A DialogFragment that cannot be cancelled and shows a bare ProgressBar on a transparent window.
 * newInstance stores the FragmentManager that showDialog later shows it on.
 */
package com.prisatec.android.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A spinner over the screen while a request runs.
 */
public class LoadingDialog extends DialogFragment {

    private FragmentManager fragmentManager;

    public static LoadingDialog newInstance(FragmentManager fragmentManager) {
        LoadingDialog dialog = new LoadingDialog();
        dialog.fragmentManager = fragmentManager;
        dialog.setCancelable(false);
        return dialog;
    }

    public void showDialog() {
        // Shows the dialog only while it is not yet added, and never after the host has saved its
        // state, where show would throw an IllegalStateException.
        if (fragmentManager != null && !isAdded() && !fragmentManager.isStateSaved()) {
            show(fragmentManager, "loading");
        }
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(new ProgressBar(requireContext()));
        if (dialog.getWindow() != null) {
            // A transparent background leaves only the spinner visible, without the default dialog
            // frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Skips dismissal while the fragment has no manager, as before showDialog has run or after
        // it has been removed.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }
}
