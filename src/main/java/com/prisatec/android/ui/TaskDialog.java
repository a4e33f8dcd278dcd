/*
 * A BaseChatDialog that inflates public_check_dialog and fills it from the title, content, OK text
 * and check text that newInstance stores as arguments. An OK tap goes through click(okListener,
 * v), and a tap on the check image toggles its selected state, which callers read back through
 * getCheckView().
 */
package com.prisatec.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.prisatec.android.R;
import com.prisatec.android.ui.message.dialog.BaseChatDialog;

/**
 * Explains the host's bonus task. Shown by the app (manual false) it carries a "don't show again"
 * check, read through getCheckView(); opened by the user (manual true) it has none.
 */
public class TaskDialog extends BaseChatDialog<TaskDialog> {

    private View.OnClickListener okListener;
    private ImageView checkView;

    public static TaskDialog newInstance(FragmentManager fragmentManager, String content, String title,
                                         String okText, String checkText, boolean manual) {
        TaskDialog dialog = new TaskDialog();
        Bundle arguments = new Bundle();
        arguments.putString("CONTENT", content);
        arguments.putString("TITLE", title);
        arguments.putString("OK_TEXT", okText);
        arguments.putString("CHECK_TEXT", checkText);
        arguments.putBoolean("MANUAL", manual);
        dialog.setArguments(arguments);
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.public_check_dialog;
    }

    @Override
    protected void bindViews(View view, Bundle arguments) {
        ((TextView) view.findViewById(R.id.titleText)).setText(arguments.getString("TITLE"));
        ((TextView) view.findViewById(R.id.contentText)).setText(arguments.getString("CONTENT"));
        TextView ok = view.findViewById(R.id.okButton);
        ok.setText(arguments.getString("OK_TEXT"));
        // The lambda reads okListener at click time, not at bind time, so setOnOkListener still
        // takes effect when called after the dialog is shown.
        ok.setOnClickListener(v -> click(okListener, v));
        ((TextView) view.findViewById(R.id.checkText)).setText(arguments.getString("CHECK_TEXT"));
        checkView = view.findViewById(R.id.checkImage);
        // The selection starts unselected in code and changes only when the user taps; callers
        // read the choice with getCheckView().isSelected().
        checkView.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        // MANUAL true hides the whole check row, both image and text; false or a missing key shows
        // it.
        view.findViewById(R.id.checkLayout).setVisibility(arguments.getBoolean("MANUAL") ? View.GONE : View.VISIBLE);
    }

    public void setOnOkListener(View.OnClickListener listener) {
        okListener = listener;
    }

    public ImageView getCheckView() {
        // This stays null until bindViews has run, so callers may read it only after the dialog's
        // view exists.
        return checkView;
    }
}
