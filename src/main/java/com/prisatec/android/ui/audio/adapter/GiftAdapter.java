/*
 * Lists GiftListResponse.GiftItem entries with a main image, a thumbnail, a name, a subtitle and a
 * count shown as "x N", e.g. count 3 reads "x 3". a(ViewGroup, int) inflates a GiftBinding into a
 * holder and a(holder, item) passes the item to bind, which starts two independent Glide loads.
 */
package com.prisatec.android.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.GiftBinding;
import com.prisatec.android.network.model.GiftListResponse;

public class GiftAdapter extends b_2<GiftListResponse.GiftItem, GiftAdapter.GiftHolder> {

    public GiftAdapter() {
        super(null);
    }

    @Override
    protected GiftHolder a(ViewGroup parent, int viewType) {
        return new GiftHolder(GiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(GiftHolder holder, GiftListResponse.GiftItem model) {
        holder.bind(model);
    }

    static class GiftHolder extends BaseViewHolder {

        GiftHolder(GiftBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            // Casts to GiftListResponse.GiftItem; any other type throws ClassCastException.
            GiftListResponse.GiftItem item = (GiftListResponse.GiftItem) data;
            bind(item);
        }

        public void bind(GiftListResponse.GiftItem giftItem) {
            super.bindData(giftItem);
            // The main image caches all variants on disk, keeps memory caching on and shows
            // b_placeholder until it loads; the thumbnail below uses Glide's automatic disk
            // strategy and no placeholder.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.b_placeholder)
                    .skipMemoryCache(false);
            Glide.with(((GiftBinding) binding).iconImage)
                    .load(giftItem.getImageUrl())
                    .apply(options)
                    .into(((GiftBinding) binding).iconImage);
            Glide.with(((GiftBinding) binding).thumbImage)
                    .load(giftItem.getThumbUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(((GiftBinding) binding).thumbImage);
            ((GiftBinding) binding).nameText.setText(giftItem.getName());
            ((GiftBinding) binding).subtitleText.setText(giftItem.getSubtitle());
            ((GiftBinding) binding).countText.setText(String.format("x %d", giftItem.getCount()));
        }

    }
}
