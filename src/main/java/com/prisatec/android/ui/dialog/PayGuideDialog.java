/*
 * Shows a full-window pay guide dialog that plays an SVGA animation and offers two buttons. Each
 * button passes the tap to the one confirm listener and then closes the dialog. The static show
 * method only builds the instance, with an empty argument Bundle and the FragmentManager; nothing
 * appears until showDialog or display is called.
 */
package com.prisatec.android.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.binding.DialogCommonBinding2;
import com.prisatec.android.util.SvgaLoader;

public class PayGuideDialog extends BaseBindingDialog<DialogCommonBinding2> {
    private View.OnClickListener confirmListener;

    @Override
    public BaseBindingDialog display() {
        return showDialog();
    }

    public static PayGuideDialog show(FragmentManager fragmentManager) {
        PayGuideDialog dialog = new PayGuideDialog();
        Bundle arguments = new Bundle();
        dialog.setArguments(arguments);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_pay_guide;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 = no title
        setStyle(1, R.style.BottomDialog_In);
    }

    public PayGuideDialog showDialog() {
        showOn(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // cancelButton goes to onConfirmClick and okButton goes to onCancelClick. Both handlers
        // run the same steps, so the listener can tell the buttons apart only by the View it
        // receives.
        binding.cancelButton.setOnClickListener(v -> onConfirmClick(v));
        binding.okButton.setOnClickListener(v -> onCancelClick(v));
        SvgaLoader.load("pay_keep.svga",binding.svgView);
    }

    /**
     * The listener runs first, then the dialog is dismissed. With a null listener the tap still
     * closes the dialog.
     */
    private void onConfirmClick(View v) {

        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
        dismiss();
    }


    /**
     * Full-screen window: MATCH_PARENT (-1) width and height, no decor padding, and a transparent
     * ColorDrawable background. applyWindowStyle runs before the attributes are written back.
     */
    @Override
    public void setupWindow(Dialog dialog) {
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = -1;
            attrs.height = -1;
            applyWindowStyle(window);
            window.setAttributes(attrs);
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

}
