/*
 * Shows one gift image and closes itself once showMillis has passed since its view was created.
 * newInstance only sets the dialog up, so the caller has to show it.
 */
package com.prisatec.android.zego.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.prisatec.android.R;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.binding.DialogGiftAnimationBinding;

/**
 * Shows the image of a gift the peer sent, for the given time, when its effect is not on disk.
 */
public class ReceiveGiftDialog extends BaseBindingDialog<DialogGiftAnimationBinding> {
    private String imageUrl;
    private long showMillis;

    public static ReceiveGiftDialog newInstance(FragmentManager fragmentManager, String imageUrl, long showMillis) {
        ReceiveGiftDialog dialog = new ReceiveGiftDialog();
        dialog.setFragmentManager(fragmentManager);
        dialog.imageUrl = imageUrl;
        dialog.showMillis = showMillis;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift_animation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The placeholder shows until Glide has loaded the image.
        Glide.with(this).load(imageUrl).placeholder(R.drawable.icon_playing).into(binding.ivGift);
        // The timer starts when the view is created: with showMillis 3000 the dialog closes about
        // three seconds later. dismissAllowingStateLoss keeps the late close from throwing after
        // the state is saved.
        view.postDelayed(this::dismissAllowingStateLoss, showMillis);
    }
}
