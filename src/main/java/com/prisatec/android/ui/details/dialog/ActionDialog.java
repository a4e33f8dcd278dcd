/*
 * A BaseChatDialog with block, report and cancel buttons. The block button asks the server,
 * through pullBlack, to flip the user's block state; on success it also updates ImClient, and it
 * closes the dialog whatever the outcome. The report button hands the tap to the listener the
 * caller set. The arguments carry the user id and block state, and a dialog made by newInstance
 * alone has no user, which hides the block button.
 */
package com.prisatec.android.ui.details.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.cloud.im.ImClient;
import com.prisatec.android.R;
import com.prisatec.android.base.common.utils.ResponseUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.ui.message.dialog.BaseChatDialog;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The more menu of a profile or a chat: block or unblock the user, report them (through the
 * confirm listener), cancel. Block state 1 means blocked.
 */
public class ActionDialog extends BaseChatDialog<ActionDialog> {

    private View.OnClickListener confirmListener;
    private DialogInterface.OnDismissListener dismissListener;

    public static ActionDialog newInstance(FragmentManager fragmentManager) {
        ActionDialog dialog = new ActionDialog();
        // An empty Bundle is set so that newInstanceForUser can add to getArguments without a null
        // check, and so that bindViews reads user id 0.
        dialog.setArguments(new Bundle());
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    public static ActionDialog newInstanceForUser(FragmentManager fragmentManager, long userId, int blockState) {
        ActionDialog dialog = newInstance(fragmentManager);
        dialog.getArguments().putLong("USER_ID", userId);
        dialog.getArguments().putInt("BLOCK_STATE", blockState);
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_report;
    }

    @Override
    protected void bindViews(View view, Bundle arguments) {
        long userId = arguments.getLong("USER_ID");
        // Any block state other than 1, including a missing one read as 0, counts as not blocked.
        boolean blocked = arguments.getInt("BLOCK_STATE") == 1;
        TextView block = view.findViewById(R.id.blockButton);
        block.setVisibility(userId == 0 ? View.GONE : View.VISIBLE);
        block.setText(blocked ? R.string.unblock : R.string.block);
        // Requests the opposite of the current state: state 1 sends 0 to unblock.
        block.setOnClickListener(v -> setBlocked(userId, !blocked));
        view.findViewById(R.id.reportButton).setOnClickListener(v -> click(confirmListener, v));
        view.findViewById(R.id.cancelButton).setOnClickListener(v -> dismiss());
    }

    private void setBlocked(long userId, boolean block) {
        ApiClient.getApi().pullBlack(UUID.randomUUID().toString(), System.currentTimeMillis(), userId, block ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (ResponseUtils.isSuccess(response)) {
                        // The local block state changes only when the server reports success.
                        ImClient.getInstance().setBlocked(userId, block);
                    }
                    // Uses dismissAllowingStateLoss because the answer may arrive after the host
                    // has saved its state, where a plain dismiss would throw.
                    dismissAllowingStateLoss();
                }, throwable -> {
                    throwable.printStackTrace();
                    dismissAllowingStateLoss();
                });
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs the caller's listener after the base class has handled the dismissal.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
