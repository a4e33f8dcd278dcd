/*
 * Shows a video call invitation naming the inviting host. The accept button forwards to the
 * confirm listener, and the cancel button dismisses. Any dismissal is then passed to the dismiss
 * listener. Listeners are read when the event fires, so they may be set after showDialog.
 */
package com.prisatec.android.ui.message.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.prisatec.android.R;
import com.prisatec.android.network.model.InviteRecommend;

/**
 * A host invites this user to a video call: accept starts the call, close dismisses.
 */
public class InviteDialog extends BaseChatDialog<InviteDialog> {

    private View.OnClickListener confirmListener;
    private DialogInterface.OnDismissListener dismissListener;

    public static InviteDialog newInstance(FragmentManager fragmentManager, InviteRecommend item) {
        InviteDialog dialog = new InviteDialog();
        Bundle arguments = new Bundle();
        // Only the nickname is kept from the item; nothing else of it reaches the dialog.
        arguments.putString("NICKNAME", item.getNickname());
        dialog.setArguments(arguments);
        // Stored for show(), which shows the dialog on this manager.
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.im_invite_dialog;
    }

    @Override
    protected void bindViews(View view, Bundle arguments) {
        ((TextView) view.findViewById(R.id.tv_content)).setText(getString(R.string.invite_video_call, arguments.getString("NICKNAME")));
        TextView accept = view.findViewById(R.id.btn_confirm);
        accept.setText(R.string.invite_accept);
        // Accept does not dismiss by itself; with no listener set the tap does nothing.
        accept.setOnClickListener(v -> click(confirmListener, v));
        // Dismissing here also reaches onDismiss and so the dismiss listener.
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Returns this dialog, so listeners can be chained after showing.
     */
    public InviteDialog showDialog() {
        return show();
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismissal runs first, then the caller is told, for every kind of
        // dismissal.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
