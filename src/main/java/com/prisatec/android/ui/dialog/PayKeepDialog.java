/*
 * Shows a full-window exit prompt for a purchase flow and logs analytics events named after the
 * integer type passed to newInstance. onViewCreated reads the type once into a field, logs a show
 * event, wires both buttons and starts an SVGA animation. The click handlers reuse that field to
 * choose their event names. The two buttons behave differently: cancelButton logs a cancel event
 * and calls the confirm listener without closing, while confirmButton logs a confirm event and
 * dismisses without calling the listener.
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
import com.prisatec.android.binding.DialogPayKeepBinding;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.util.SvgaLoader;

public class PayKeepDialog extends BaseBindingDialog<DialogPayKeepBinding> {
    private View.OnClickListener confirmListener;

    @Override
    public BaseBindingDialog display() {
        return showDialog();
    }

    /**
     * flag is stored under "type". Any value outside the three handled codes is accepted, but then
     * every switch below logs nothing.
     */
    public static PayKeepDialog newInstance(FragmentManager fragmentManager,
                                            int flag) {
        PayKeepDialog dialog = new PayKeepDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("type", flag);
        dialog.setArguments(arguments);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_pay_keep;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 = no title
        setStyle(1, R.style.BottomDialog_In);
    }

    public PayKeepDialog showDialog() {
        showOn(fragmentManager);
        return this;
    }

    // 1001 = vip, 1002 = gem, 1003 = limited offer
    private int type;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.cancelButton.setOnClickListener(v -> {
            onConfirmClick(v);
        });
        binding.confirmButton.setOnClickListener(v -> onCancelClick(v));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The type stays 0 when the key or the arguments are missing, and 0 matches no case,
            // so no events are logged.
            type = bundle.getInt("type");
            // Example: type 1002 logs gem_buy_exit_window_show here, then
            // gem_buy_exit_window_cancel or gem_buy_exit_window_confirm depending on which button
            // is tapped.
            switch (type) {
                case 1001:
                    AnalyticsTracker.getInstance().logEvent("vip_buy_exit_window_show");
                    break;
                case 1002:
                    AnalyticsTracker.getInstance().logEvent("gem_buy_exit_window_show");
                    break;
                case 1003:
                    AnalyticsTracker.getInstance().logEvent("limit_buy_exit_window_show");
                    break;

            }
        }

        SvgaLoader.load("pay_keep.svga",binding.svgaView);
    }

    /**
     * Reached from cancelButton. The event is logged before the listener runs, and the dialog
     * stays open unless the listener dismisses it.
     */
    private void onConfirmClick(View v) {
        switch (type) {
            case 1001:
                AnalyticsTracker.getInstance().logEvent("vip_buy_exit_window_cancel");
                break;
            case 1002:
                AnalyticsTracker.getInstance().logEvent("gem_buy_exit_window_cancel");
                break;
            case 1003:
                AnalyticsTracker.getInstance().logEvent("limit_buy_exit_window_cancel");
                break;

        }
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }


    }

    /**
     * Reached from confirmButton. It only logs and dismisses; confirmListener is never called on
     * this path.
     */
    private void onCancelClick(View v) {
        switch (type) {
            case 1001:
                AnalyticsTracker.getInstance().logEvent("vip_buy_exit_window_confirm");
                break;
            case 1002:
                AnalyticsTracker.getInstance().logEvent("gem_buy_exit_window_confirm");
                break;
            case 1003:
                AnalyticsTracker.getInstance().logEvent("limit_buy_exit_window_confirm");
                break;

        }

        dismiss();
    }


    /**
     * Full-screen window: MATCH_PARENT (-1) size, no decor padding, and a transparent background
     * set after applyWindowStyle and setAttributes.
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
