/*
 * A BaseBindingDialog over dialog_common whose four texts and starting check state come from the
 * arguments create saves. onViewCreated fills the views, makes the check image toggle on each tap
 * and forwards OK taps to the listener set by setOnConfirmClickListener. The dialog neither
 * dismisses itself nor saves the check; the confirm listener reads getCheckView().isSelected() and
 * decides what to do.
 */
package com.prisatec.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.binding.DialogCommonBinding;

/**
 * A tip with one action button and a "don't show again" check that the caller reads on confirm.
 */
public class TipsDialog extends BaseBindingDialog<DialogCommonBinding> {
    private View.OnClickListener confirmListener;

    public static TipsDialog create(FragmentManager fragmentManager, String content, String check, String ok,
                                    String dontShow, boolean checked) {
        TipsDialog dialog = new TipsDialog();
        Bundle arguments = new Bundle();
        arguments.putString("content", content);
        arguments.putString("check", check);
        arguments.putString("ok", ok);
        arguments.putString("dontShow", dontShow);
        arguments.putBoolean("checked", checked);
        dialog.setArguments(arguments);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_common;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public ImageView getCheckView() {
        // This reads the binding, so it works only once the view has been created, as it has by
        // the time the confirm listener runs.
        return binding.checkView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        binding.contentText.setText(arguments.getString("content"));
        binding.checkText.setText(arguments.getString("check"));
        binding.okButton.setText(arguments.getString("ok"));
        binding.dontShowText.setText(arguments.getString("dontShow"));
        // The starting selection comes from the checked argument; a missing key reads as false.
        binding.checkView.setSelected(arguments.getBoolean("checked"));
        binding.checkView.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        binding.okButton.setOnClickListener(v -> {
            // With no listener set, tapping OK does nothing and the dialog stays open.
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
    }
}
