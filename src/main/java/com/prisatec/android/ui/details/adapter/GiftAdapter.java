package com.prisatec.android.ui.details.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemDetailsGiftBinding;
import com.prisatec.android.network.model.UserProfile;

/**
 * The gifts a profile received: the gift's picture and how many.
 */
public class GiftAdapter extends com.d.a.a.a.b_2<UserProfile.Gift, GiftAdapter.GiftViewHolder> {
    public GiftAdapter() {
        super(null);
    }

    @Override
    public GiftViewHolder a(ViewGroup parent, int viewType) {
        return new GiftViewHolder(ItemDetailsGiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(GiftViewHolder holder, UserProfile.Gift item) {
        holder.bind(item);
    }

    public class GiftViewHolder extends BaseViewHolder {

        public GiftViewHolder(ItemDetailsGiftBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Object item) {
            super.bind(item);
            UserProfile.Gift gift = (UserProfile.Gift) item;
            Glide.with(((ItemDetailsGiftBinding) binding).giftImage).load(gift.getImage()).into(((ItemDetailsGiftBinding) binding).giftImage);
            ((ItemDetailsGiftBinding) binding).countText.setText("x" + gift.getCount());
        }
    }
}
