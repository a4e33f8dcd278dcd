/*
 * A BaseChatDialog that shows a user's nickname and avatar, with a chat button that opens
 * IMChatActivity for that user and closes the dialog. The user travels in the arguments as a
 * Serializable, so bindViews gets it back from the arguments even after the fragment is recreated.
 */
package com.prisatec.android.ui.details.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.cloud.im.model.IMMessage;
import com.prisatec.android.R;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.message.dialog.BaseChatDialog;

/**
 * A VIP's shortcut from a profile to a chat with its user.
 */
public class ContactDialog extends BaseChatDialog<ContactDialog> {

    public static ContactDialog newInstance(FragmentManager fragmentManager, IMMessage user) {
        ContactDialog dialog = new ContactDialog();
        Bundle arguments = new Bundle();
        // This key must match the one bindViews reads.
        arguments.putSerializable("USER", user);
        dialog.setArguments(arguments);
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_contact;
    }

    @Override
    protected void bindViews(View view, Bundle arguments) {
        IMMessage user = (IMMessage) arguments.getSerializable("USER");
        ((TextView) view.findViewById(R.id.nameText)).setText(user.getNickname());
        ImageView avatar = view.findViewById(R.id.avatarImage);
        Glide.with(avatar).load(user.getAvatar()).into(avatar);
        view.findViewById(R.id.chatButton).setOnClickListener(v -> {
            // The chat is keyed by the user's uin, and the same object is passed as the chat
            // target.
            IMChatActivity.start(v.getContext(), user.getUin(), user);
            dismiss();
        });
    }
}
