/*
 * Adapter on the b_2 base class that makes one GiftViewHolder per cell from a
 * GiftRecordsItemBinding, and binds each GiftTabItem by casting the holder back. The holder shows
 * the gift image through Glide and the count as x followed by the number.
 */
package com.prisatec.android.ui.giftfeed.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.GiftRecordsItemBinding;
import com.prisatec.android.network.model.GiftTabItem;

/**
 * Gift wall cells: the gift's image and how many of it the user received.
 */
public class GiftRecordsAdapter extends com.d.a.a.a.b_2<GiftTabItem, com.d.a.a.a.c_2> {

    public GiftRecordsAdapter() {
        super(null);
    }

    @Override
    protected com.d.a.a.a.c_2 a(ViewGroup parent, int viewType) {
        // Each binding is inflated against the parent without attaching it, because RecyclerView
        // attaches the view itself.
        return new GiftViewHolder(GiftRecordsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(com.d.a.a.a.c_2 helper, GiftTabItem item) {
        ((GiftViewHolder) helper).bind(item);
    }

    static class GiftViewHolder extends BaseViewHolder<GiftRecordsItemBinding, GiftTabItem> {

        GiftViewHolder(GiftRecordsItemBinding b) {
            super(b);
        }

        @Override
        public void bind(GiftTabItem item) {
            // The base bind runs first with the same item.
            super.bind(item);
            Glide.with(binding.imgGiftIcon).load(item.getImage()).into(binding.imgGiftIcon);
            binding.tvGiftCont.setText("x" + item.getCount());
        }
    }
}
