/*
 * A MessageDialog whose factory adds one extra Bundle entry, OK_ENABLE, to the arguments
 * MessageDialog's factory builds; once the base view is set up, that flag enables or disables the
 * OK button.
 */
package com.prisatec.android.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * The profile-audit notice: a message dialog whose OK button can be disabled while the audit
 * allows no action.
 */
public class AuditDialog extends MessageDialog {

    public static AuditDialog newInstance(FragmentManager fragmentManager,
                                          boolean self,
                                          boolean touchClick,
                                          String title,
                                          String content,
                                          String okText,
                                          String cancelText,
                                          boolean close,
                                          boolean hideContent,
                                          boolean okEnable) {
        AuditDialog dialog = new AuditDialog();
        // hideContent is passed through to MessageDialog's factory; this class never reads it.
        Bundle arguments = MessageDialog.newInstance(fragmentManager, self, touchClick, title, content, okText, cancelText, close, hideContent).getArguments();
        arguments.putBoolean("OK_ENABLE", okEnable);
        dialog.setArguments(arguments);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated, so binding is ready and this setting overrides any
        // enabled state the parent gave the OK button. A missing flag reads as false, which
        // disables the button.
        binding.okButton.setEnabled(getArguments().getBoolean("OK_ENABLE"));
    }
}
