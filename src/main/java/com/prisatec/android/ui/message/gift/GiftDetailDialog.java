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
 * Shows a gift of the chat with its price in gems.
 */
public class GiftDetailDialog extends BaseChatDialog<GiftDetailDialog> {

    public static GiftDetailDialog newInstance(FragmentManager fragmentManager, String image, int diamond) {
        GiftDetailDialog dialog = new GiftDetailDialog();
        Bundle arguments = new Bundle();
        arguments.putString("IMAGE", image);
        arguments.putInt("DIAMOND", diamond);
        dialog.setArguments(arguments);
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.im_gift_dialog;
    }

    @Override
    protected void bindViews(View view, Bundle arguments) {
        ImageView image = view.findViewById(R.id.giftImage);
        Glide.with(image).load(arguments.getString("IMAGE")).into(image);
        ((TextView) view.findViewById(R.id.diamondText)).setText(String.valueOf(arguments.getInt("DIAMOND")));
        view.findViewById(R.id.okButton).setOnClickListener(v -> dismiss());
    }
}
