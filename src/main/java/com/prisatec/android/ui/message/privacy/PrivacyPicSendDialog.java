/*
 * Builds a confirmation dialog from a photo message preview. The factory copies the local photo
 * path, the gem price and a count into the fragment arguments, and bindViews reads them back to
 * load the photo and fill in the text. Each of the two buttons hands its click to the listener set
 * for it through the base click helper.
 */
package com.prisatec.android.ui.message.privacy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.PrivacyPicData;
import com.prisatec.android.R;
import com.prisatec.android.ui.message.dialog.BaseChatDialog;

/**
 * A host picks how a photo goes out: as a private photo the peer unlocks for gems, or as a
 * normal photo.
 */
public class PrivacyPicSendDialog extends BaseChatDialog<PrivacyPicSendDialog> {

    private View.OnClickListener confirmListener;
    private View.OnClickListener normalListener;

    public static PrivacyPicSendDialog newInstance(FragmentManager fragmentManager, MessageRecord preview, int showCount) {
        PrivacyPicSendDialog dialog = new PrivacyPicSendDialog();
        // The cast assumes extensionData is a PrivacyPicData; any other type throws
        // ClassCastException here, before the dialog exists.
        PrivacyPicData data = (PrivacyPicData) preview.extensionData;
        Bundle arguments = new Bundle();
        arguments.putString("PATH", data.localPath);
        arguments.putInt("DIAMOND", data.diamond);
        arguments.putInt("SHOW_COUNT", showCount);
        dialog.setArguments(arguments);
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.im_privacy_pic_send_dialog;
    }

    @Override
    protected void bindViews(View view, Bundle arguments) {
        ImageView image = view.findViewById(R.id.photoImage);
        // Glide loads the local file path off the main thread and ties the request to the image
        // view, so it stops when the view goes away.
        Glide.with(image).load(arguments.getString("PATH")).into(image);
        ((TextView) view.findViewById(R.id.contentText)).setText(getString(R.string.private_photo_send,
                arguments.getInt("DIAMOND"), arguments.getInt("SHOW_COUNT")));
        // The lambdas read the listener fields at tap time, not at bind time, so a setter called
        // after bindViews still takes effect.
        view.findViewById(R.id.okButton).setOnClickListener(v -> click(confirmListener, v));
        view.findViewById(R.id.normalButton).setOnClickListener(v -> click(normalListener, v));
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOnNormalListener(View.OnClickListener listener) {
        normalListener = listener;
    }
}
