/*
 * Lists wallet bills, each row showing the other user's avatar, name and age, the time, a signed
 * amount, and an icon and label for the bill type. The type label comes from
 * ResourceTextHelper.localizeCoin keyed by the numeric type, and the icon from a fixed chain of
 * type checks. Tapping a row opens DetailsActivity for the bill's user, choosing between the album
 * start and the plain start by layout direction.
 */
package com.prisatec.android.ui.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.WalletRecordItemBinding;
import com.prisatec.android.gift.ResourceTextHelper;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.me.bean.WalletBill;
import com.prisatec.android.util.DateUtils;
import com.prisatec.android.util.DeviceUtils;

public class WalletRecordAdapter extends b_2<WalletBill, WalletRecordAdapter.WalletRecordViewHolder> {

    public WalletRecordAdapter() {
        super(null);
    }

    @Override
    public WalletRecordViewHolder a(ViewGroup parent, int viewType) {
        WalletRecordItemBinding binding = WalletRecordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WalletRecordViewHolder(binding);

    }

    @Override
    protected void a(WalletRecordViewHolder holder, WalletBill item) {
        holder.bind(item);
    }

    class WalletRecordViewHolder extends BaseViewHolder<WalletRecordItemBinding, WalletBill> {
        public WalletRecordViewHolder(WalletRecordItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(WalletBill item) {
            super.bind(item);
            // pla_hp is shown while the avatar loads; images use Glide's automatic disk cache
            // strategy.
            Glide.with(binding.avatar).load(item.getAvatar())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp))
                    .into(binding.avatar);
            // Joins name and age with a comma and no space, so a nickname with age 25 gives
            // "Name,25".
            binding.nameText.setText(String.format("%s,%d",item.getNickname(),item.getAge()));

            String typeName = ResourceTextHelper.localizeCoin(String.valueOf(item.getType()));
            // Time is formatted as hour:minute followed by day/month/year.
            binding.timeText.setText(DateUtils.format("HH:mm dd/MM/yyyy", item.getTime()));

            // Only incomeType 1 counts as income. Every other value, including 0, is drawn as an
            // outgoing amount with a minus sign and the coin color.
            if (item.getIncomeType() == 1) {
                binding.amountText.setText("+ " + item.getAmount());
                binding.amountText.setTextColor(context.getResources().getColor(R.color.ip_camera_pre));
            } else {
                binding.amountText.setText("- " + item.getAmount());
                binding.amountText.setTextColor(context.getResources().getColor(R.color.color_common_coin));
            }

            // Types 7 and 9, and any value not listed, fall through to the expired icon; every
            // branch shows the same localized label.
            if (item.getType() == 1) {
                binding.typeIcon.setBackgroundResource(R.drawable.icon_wallet_voice);
                binding.typeText.setText(typeName);
            } else if (item.getType() == 2) {
                binding.typeIcon.setBackgroundResource(R.drawable.icon_wallet_video);
                binding.typeText.setText(typeName);
            } else if (item.getType() == 3) {
                binding.typeIcon.setBackgroundResource(R.drawable.icon_wallet_gift);
                binding.typeText.setText(typeName);
            } else if (item.getType() == 4) {
                binding.typeIcon.setBackgroundResource(R.drawable.icon_wallet_reward);
                binding.typeText.setText(typeName);
            } else if (item.getType() == 5) {
                binding.typeIcon.setBackgroundResource(R.drawable.icon_wallet_fine);
                binding.typeText.setText(typeName);
            } else if (item.getType() == 6) {
                binding.typeIcon.setBackgroundResource(R.drawable.icon_wallet_check);
                binding.typeText.setText(typeName);
            } else if (item.getType() == 8) {
                binding.typeIcon.setBackgroundResource(R.drawable.icon_wallet_private_photo);
                binding.typeText.setText(typeName);
            } else if (item.getType() == 10) {
                binding.typeIcon.setBackgroundResource(R.drawable.icon_coin_audio_room);
                binding.typeText.setText(typeName);
            } else {
                binding.typeIcon.setBackgroundResource(R.drawable.icon_wallet_expired);
                binding.typeText.setText(typeName);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In right-to-left layouts the avatar is passed as a one-item album. Both
                    // calls use the application context, the same user id and the same -1 and 1006
                    // arguments.
                    if (DeviceUtils.isRtlLayout()){
                        DetailsActivity.startWithAlbum(SocialApplication.getAppContext(),item.getUserId(),-1,new String[]{item.getAvatar()},1006);
                    }else {
                        DetailsActivity.start(SocialApplication.getAppContext(),item.getUserId(),-1,1006);
                    }


                }
            });
        }
    }
}
