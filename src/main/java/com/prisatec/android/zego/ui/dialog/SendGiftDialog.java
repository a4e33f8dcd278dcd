/*
 * Loads the gift list from the server when the view is created and adds one tappable row per gift.
 * A tap builds a GiftSender for the peer with a chosen scene, sends if one was built, and closes
 * the dialog. isRequest picks the title and forces the REQUEST scene; otherwise the scene number
 * is matched against GiftScene. The list request is kept so that onDestroyView can dispose it.
 */
package com.prisatec.android.zego.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.http.model.IMGiftList;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.type.GiftScene;
import com.prisatec.android.R;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.binding.DialogGiftBinding;
import com.prisatec.android.gift.GiftSender;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.util.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The gifts of a call: a tap sends the gift to the peer, or, as a request, asks the peer for it.
 */
public class SendGiftDialog extends BaseBindingDialog<DialogGiftBinding> {
    private IMMessage peer;
    private boolean isRequest;
    private int scene;
    private Disposable request;

    public static SendGiftDialog newInstance(FragmentManager fragmentManager, IMMessage peer, boolean isRequest, int scene) {
        SendGiftDialog dialog = new SendGiftDialog();
        dialog.setFragmentManager(fragmentManager);
        dialog.peer = peer;
        dialog.isRequest = isRequest;
        dialog.scene = scene;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no peer there is no one to send to, so the dialog closes before any request is
        // made.
        if (peer == null) {
            dismissAllowingStateLoss();
            return;
        }
        binding.tvTitle.setText(isRequest ? R.string.tv_gift_request : R.string.tv_send_gift);
        // The list arrives on the main thread because showGifts adds views to the binding.
        request = ApiClient.getService().requestGiftChatList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGifts, Throwable::printStackTrace);
    }

    private void showGifts(ApiResponse<IMGiftList> response) {
        // A response without data or without a gift list leaves the list empty, and so does a
        // failed request, which is only printed.
        if (response.getData() == null || response.getData().getGiftList() == null) return;
        for (IMGiftBean gift : response.getData().getGiftList()) {
            TextView row = new TextView(getContext());
            // Each row shows the gift's name and its diamond price through the tv_gift_row string.
            row.setText(getString(R.string.tv_gift_row, gift.getName(), gift.getDiamond()));
            // setPadding takes pixels, so these sizes do not scale with screen density.
            row.setPadding(16, 24, 16, 24);
            row.setOnClickListener(v -> send(gift));
            binding.giftList.addView(row);
        }
    }

    private void send(IMGiftBean gift) {
        // REQUEST is kept for a request. Otherwise the last GiftScene whose getValue equals scene
        // wins, and a scene that matches none stays REQUEST.
        GiftScene giftScene = GiftScene.REQUEST;
        if (!isRequest) {
            for (GiftScene value : GiftScene.values()) {
                if (value.getValue() == scene) giftScene = value;
            }
        }
        GiftSender sender = GiftSender.create(getActivity(), null, null, peer.getUin(), peer, gift, giftScene);
        // create can return null, and then nothing is sent; the dialog closes either way.
        if (sender != null) sender.sendGift();
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Disposing the pending list request keeps showGifts from touching the binding after the
        // view is gone.
        RxUtils.dispose(request);
        super.onDestroyView();
    }
}
