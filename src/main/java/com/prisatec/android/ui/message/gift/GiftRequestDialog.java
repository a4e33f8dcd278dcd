/*
 * A gift-request dialog that shows the gift image and diamond count. The confirm label depends on
 * the type argument. Only type 1 gets the send label; every other value gets the plain OK label.
 * Confirm taps go to the listener set with setOnConfirmListener, and the dialog itself never sends
 * anything.
 */
package com.prisatec.android.ui.message.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.prisatec.android.R;
import com.prisatec.android.ui.message.dialog.BaseChatDialog;

/**
 * A gift request of the chat. Type 0: this user asked for it (confirm only closes); type 1: the
 * peer asks for it (confirm sends it).
 */
public class GiftRequestDialog extends BaseChatDialog<GiftRequestDialog> {

    private View.OnClickListener confirmListener;

    public static GiftRequestDialog newInstance(FragmentManager fragmentManager, String image, int diamond, int type) {
        GiftRequestDialog dialog = new GiftRequestDialog();
        Bundle arguments = new Bundle();
        arguments.putString("IMAGE", image);
        arguments.putInt("DIAMOND", diamond);
        // Kept in the arguments so bindViews can choose the button label from it.
        arguments.putInt("TYPE", type);
        dialog.setArguments(arguments);
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.im_gift_request_dialog;
    }

    @Override
    protected void bindViews(View view, Bundle arguments) {
        ImageView image = view.findViewById(R.id.giftImage);
        // Glide is bound to the image view, so loading stops with that view.
        Glide.with(image).load(arguments.getString("IMAGE")).into(image);
        ((TextView) view.findViewById(R.id.diamondText)).setText(String.valueOf(arguments.getInt("DIAMOND")));
        TextView confirm = view.findViewById(R.id.okButton);
        // Example: type 1 shows send_gift; type 0, or any other value such as 2, shows common_ok.
        confirm.setText(arguments.getInt("TYPE") == 1 ? R.string.send_gift : R.string.common_ok);
        // The same listener runs for both labels, so the caller must act on the type.
        confirm.setOnClickListener(v -> click(confirmListener, v));
    }

    /**
     * Read on each tap, so it may be set after show.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }
}
