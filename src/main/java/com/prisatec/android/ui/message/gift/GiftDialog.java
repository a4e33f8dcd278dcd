/*
 * Confirmation dialog for sending a priced gift. It loads the gift image with Glide and shows the
 * total diamond count as given. It passes the confirm tap to the caller. Unlike the BaseChatDialog
 * dialogs, it uses a generated binding from BaseBindingDialog.
 */
package com.prisatec.android.ui.message.gift;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.prisatec.android.R;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.binding.ImGiftDialogBinding;

/**
 * Asks the sender to confirm a priced gift, showing its image and the diamonds it costs in all.
 */
public class GiftDialog extends BaseBindingDialog<ImGiftDialogBinding> {
    private View.OnClickListener confirmListener;

    public static GiftDialog create(FragmentManager fragmentManager, String image, int totalDiamond) {
        GiftDialog dialog = new GiftDialog();
        Bundle arguments = new Bundle();
        arguments.putString("image", image);
        // Shown unchanged, so the caller must pass the total, not a per-item price.
        arguments.putInt("diamond", totalDiamond);
        dialog.setArguments(arguments);
        // Given through a setter on BaseBindingDialog rather than a field.
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.im_gift_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding fields are only touched after the superclass hook has run.
        super.onViewCreated(view, savedInstanceState);
        // Loading is tied to the image view, so it follows that view's lifecycle.
        Glide.with(binding.giftImage).load(getArguments().getString("image")).into(binding.giftImage);
        binding.diamondText.setText(String.valueOf(getArguments().getInt("diamond")));
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        // Cancel closes the dialog directly; no listener is told.
        binding.cancelButton.setOnClickListener(v -> dismiss());
    }

    /**
     * Confirm does not close the dialog; the listener decides what follows. Without a listener the
     * tap is ignored.
     */
    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
    }
}
