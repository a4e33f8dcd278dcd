/*
 * Shows RankingItem rows with an avatar, a rank number, a name and a score. a(ViewGroup, int)
 * inflates a RankingBinding into a holder and a(holder, item) forwards to bind, which loads the
 * avatar through Glide and colors the rank number by position.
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
import com.prisatec.android.binding.RankingBinding;
import com.prisatec.android.network.model.RankingItem;

public class RankingAdapter extends b_2<RankingItem, RankingAdapter.RankingHolder> {

    public RankingAdapter() {
        super(null);
    }

    @Override
    protected RankingHolder a(ViewGroup parent, int viewType) {
        return new RankingHolder(RankingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(RankingHolder holder, RankingItem model) {
        holder.bind(model);
    }

    static class RankingHolder extends BaseViewHolder {

        RankingHolder(RankingBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            // Casts to RankingItem; any other type throws ClassCastException.
            RankingItem item = (RankingItem) data;
            bind(item);
        }

        public void bind(RankingItem rankingItem) {
            super.bindData(rankingItem);
            // Full disk caching with memory caching kept on, and b_placeholder shown until the
            // avatar arrives.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.b_placeholder)
                    .skipMemoryCache(false);
            Glide.with(((RankingBinding) binding).avatarImage)
                    .load(rankingItem.getAvatarUrl())
                    .apply(options)
                    .into(((RankingBinding) binding).avatarImage);
            ((RankingBinding) binding).rankText.setText(String.valueOf(rankingItem.getRank()));
            // Ranks 1, 2 and 3 each get their own color resource; every other rank, including 0 or
            // a negative one, uses colorRecordTextTitle. Since every branch sets a color, a holder
            // rebound from a top-three item does not keep the old color. The context used here is
            // inherited from BaseViewHolder.
            if (rankingItem.getRank() == 1) {
                ((RankingBinding) binding).rankText.setTextColor(context.getResources().getColor(R.color.color_rank_audio_red));
            } else if (rankingItem.getRank() == 2) {
                ((RankingBinding) binding).rankText.setTextColor(context.getResources().getColor(R.color.color_rank_audio_ye));
            } else if (rankingItem.getRank() == 3) {
                ((RankingBinding) binding).rankText.setTextColor(context.getResources().getColor(R.color.color_rank_audio_blue));
            } else
                ((RankingBinding) binding).rankText.setTextColor(context.getResources().getColor(R.color.colorRecordTextTitle));

            ((RankingBinding) binding).nameText.setText(rankingItem.getName());
            ((RankingBinding) binding).scoreText.setText(String.valueOf(rankingItem.getScore()));
        }

    }
}
