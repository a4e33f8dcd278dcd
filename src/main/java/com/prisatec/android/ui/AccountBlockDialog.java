/*
 * Builds a MessageDialog subclass whose body is the given content, with the ban reason added on a
 * new line only when showReason is true and the reason is not empty.
 */
package com.prisatec.android.ui;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

/**
 * The account-blocked notice: a message dialog whose text ends with the ban reason.
 */
public class AccountBlockDialog extends MessageDialog {

    public static AccountBlockDialog newInstance(FragmentManager fragmentManager,
                                                 boolean self,
                                                 boolean touchClick,
                                                 boolean close,
                                                 String reason,
                                                 String title,
                                                 String content,
                                                 String okText,
                                                 String cancelText,
                                                 boolean showReason) {
        // For example, content "Blocked" and reason "spam" give "Blocked\nspam"; a null or empty
        // reason, or showReason false, leaves the content unchanged.
        String text = showReason && !TextUtils.isEmpty(reason) ? content + "\n" + reason : content;
        AccountBlockDialog dialog = new AccountBlockDialog();
        // The arguments are copied from a throwaway MessageDialog made by its own factory, so this
        // subclass gets the same Bundle keys without repeating them.
        dialog.setArguments(MessageDialog.newInstance(fragmentManager, self, touchClick, title, text, okText, cancelText, close).getArguments());
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }
}
