/*
 * Shows the peer's avatar, nickname and call duration after a call, and sends the chosen star
 * rating on submit. show sets the fields directly on a new dialog and then shows it; countryIcon
 * is accepted but not kept. Submit sends the rating in the background and closes the dialog at
 * once, without waiting for the server.
 */
package com.prisatec.android.zego.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prisatec.android.R;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.binding.DialogAuthEstimateBinding;
import com.prisatec.android.network.ApiClient;

import java.util.UUID;

import io.reactivex.schedulers.Schedulers;

/**
 * After a call with a host: who it was, how long it took, and the stars the user gives it.
 */
public class CallSummaryDialog extends BaseBindingDialog<DialogAuthEstimateBinding> {
    private String uid, avatar, nickname, durationText;

    public static void show(FragmentManager fragmentManager, String uid, String avatar, String nickname, String countryIcon, String durationText) {
        CallSummaryDialog dialog = new CallSummaryDialog();
        dialog.setFragmentManager(fragmentManager);
        dialog.uid = uid;
        dialog.avatar = avatar;
        dialog.nickname = nickname;
        dialog.durationText = durationText;
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_auth_estimate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Glide.with(this).load(avatar).apply(new RequestOptions().circleCrop().placeholder(R.drawable.pla_hp)).into(binding.ivAvatar);
        binding.tvNickname.setText(nickname);
        binding.tvDuration.setText(durationText);
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // The rating is cast to int, so 3.5 stars goes out as "3". The response is ignored, and an
        // error is only printed.
        ApiClient.getService().messageAdd(uid, String.valueOf((int) binding.ratingBar.getRating()), "", "",
                UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io()).subscribe(response -> { }, Throwable::printStackTrace);
        // Closes without waiting for the request; dismissAllowingStateLoss does not throw if the
        // state is already saved.
        dismissAllowingStateLoss();
    }
}
