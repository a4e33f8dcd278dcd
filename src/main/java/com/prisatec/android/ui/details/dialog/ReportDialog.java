/*
 * A two-button dialog: OK hands the tap to the listener set by setOnConfirmClickListener, through
 * the base class's click, and cancel dismisses. newInstance stores the user id under USER_ID in
 * the arguments.
 */
package com.prisatec.android.ui.details.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.prisatec.android.R;
import com.prisatec.android.ui.message.dialog.BaseChatDialog;

/**
 * Asks whether to report the user; confirm leads to the report form.
 */
public class ReportDialog extends BaseChatDialog<ReportDialog> {

    private View.OnClickListener confirmListener;

    public static ReportDialog newInstance(FragmentManager fragmentManager, long userId) {
        ReportDialog dialog = new ReportDialog();
        Bundle arguments = new Bundle();
        arguments.putLong("USER_ID", userId);
        dialog.setArguments(arguments);
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_report_select;
    }

    @Override
    protected void bindViews(View view, Bundle arguments) {
        // The field is read when the tap happens, so the listener may be set after the views are
        // bound.
        view.findViewById(R.id.okButton).setOnClickListener(v -> click(confirmListener, v));
        view.findViewById(R.id.cancelButton).setOnClickListener(v -> dismiss());
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmListener = listener;
    }
}
