/*
 * Builds the invite text from the message's sender nick and the room name carried in its extra
 * data, wires confirm to the caller's listener, and makes cancel only dismiss. The message is read
 * when the view is created, and the listener only when confirm is tapped.
 */
package com.prisatec.android.ui.audio.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.RoomJoinExtra;
import com.prisatec.android.R;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.binding.ImInviteDialogBinding;

/**
 * An invitation into a voice room: who invites and to which room; confirm goes in.
 */
public class AudioInviteDialog extends BaseBindingDialog<ImInviteDialogBinding> {
    private LiveMessage message;
    private View.OnClickListener confirmListener;

    public static AudioInviteDialog newInstance(FragmentManager fragmentManager, LiveMessage message) {
        AudioInviteDialog dialog = new AudioInviteDialog();
        dialog.setFragmentManager(fragmentManager);
        dialog.message = message;
        return dialog;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_invite_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The extra data is cast to a room-join extra, so only messages carrying one can be shown
        // here.
        binding.tvContent.setText(getString(R.string.tv_room_invite, message.fromNick, ((RoomJoinExtra) message.extData).roomInfo.roomName));
        binding.btnConfirm.setOnClickListener(v -> confirmListener.onClick(v));
        // Dismissing while allowing state loss lets cancel close the dialog even after the host
        // has saved its state.
        binding.btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
