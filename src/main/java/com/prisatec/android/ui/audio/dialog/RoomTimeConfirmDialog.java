/*
 * Asks the user to confirm one room-time price: newInstance puts the PriceItem in the arguments,
 * onViewCreated shows it beside the stored balance, and confirming hands it to the listener from
 * setOnPriceSelectedListener before closing. Cancel just closes.
 */
package com.prisatec.android.ui.audio.dialog;

import android.os.Bundle;
import android.view.View;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.binding.RoomTimeConfirmBinding;
import com.prisatec.android.network.model.PriceListResponse;
import com.prisatec.android.prefs.AppPrefs;

import androidx.fragment.app.FragmentManager;

public class RoomTimeConfirmDialog extends BaseBindingDialog<RoomTimeConfirmBinding> {
    /**
     * Kept only in this field and not in the arguments, so it has to be set on the instance that
     * is shown.
     */
    private ConfirmPriceListener listener;
    private PriceListResponse.PriceItem selectedPrice;

    public static RoomTimeConfirmDialog newInstance(FragmentManager fragmentManager, PriceListResponse.PriceItem priceInfo) {
        RoomTimeConfirmDialog dialog = new RoomTimeConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_price", priceInfo);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public RoomTimeConfirmDialog showDialog() {
        showOn(fragmentManager);
        return this;
    }

    public void setOnPriceSelectedListener(ConfirmPriceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The balance comes from the locally stored user info rather than a request, so it shows
        // the last saved value.
        binding.tvBalance.setText(String.valueOf(AppPrefs.getInstance().getUserInfo().getBalance()));
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedPrice = (PriceListResponse.PriceItem) bundle.getSerializable("intent_price");
            // The confirm handler is attached only when a price was passed, so without one the
            // button does nothing, while cancel is always wired.
            if (selectedPrice != null) {
                // Spaces on both sides pad the number within its surrounding text.
                binding.tvPrice.setText(" " + selectedPrice.getPrice() + " ");
                binding.btnConfirm.setOnClickListener(this::onConfirmClick);
            }
        }
        binding.btnCancel.setOnClickListener(this::onCancelClick);

    }

    /**
     * 确认按钮点击事件
     *
     * @param view
     */
    private void onConfirmClick(View view) {
        // Both the callback and the dismiss run only when a listener has been set.
        if (listener != null) {
            listener.onPriceInfoSelected(selectedPrice);
            dismiss();
        }
    }

    /**
     * 取消按钮点击事件
     *
     * @param view
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_time_confirm;
    }

    public interface ConfirmPriceListener {
        void onPriceInfoSelected(PriceListResponse.PriceItem priceItem);
    }
}
