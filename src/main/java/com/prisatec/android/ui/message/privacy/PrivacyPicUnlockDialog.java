/*
 * Shows a confirmation that names the gem price given to the factory. The price travels through
 * the fragment arguments so bindViews can format it into the text.
 */
package com.prisatec.android.ui.message.privacy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.prisatec.android.R;
import com.prisatec.android.ui.message.dialog.BaseChatDialog;

/**
 * Asks before gems are spent on a private photo.
 */
public class PrivacyPicUnlockDialog extends BaseChatDialog<PrivacyPicUnlockDialog> {

    private View.OnClickListener confirmListener;

    /**
     * The price is put into the private_photo_unlock string as given; zero or negative values are
     * not checked.
     */
    public static PrivacyPicUnlockDialog newInstance(FragmentManager fragmentManager, int diamond) {
        PrivacyPicUnlockDialog dialog = new PrivacyPicUnlockDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("DIAMOND", diamond);
        dialog.setArguments(arguments);
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.im_privacy_pic_unlock_dialog;
    }

    @Override
    protected void bindViews(View view, Bundle arguments) {
        ((TextView) view.findViewById(R.id.contentText)).setText(getString(R.string.private_photo_unlock, arguments.getInt("DIAMOND")));
        // Confirm reads the listener at tap time and goes through the base click helper; cancel
        // only dismisses and tells no one.
        view.findViewById(R.id.okButton).setOnClickListener(v -> click(confirmListener, v));
        view.findViewById(R.id.cancelButton).setOnClickListener(v -> dismiss());
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }
}
