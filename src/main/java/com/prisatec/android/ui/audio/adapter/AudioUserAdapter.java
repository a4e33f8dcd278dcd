/*
 * Lists SendGiftResponse.GiftInfo entries as user rows with a Glide-loaded avatar, a nickname and
 * detail line, an optional count and a badge. a(ViewGroup, int) inflates an AudioUserBinding into
 * a holder and a(holder, info) hands the info to bind.
 */
package com.prisatec.android.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.AudioUserBinding;
import com.prisatec.android.network.model.SendGiftResponse;

public class AudioUserAdapter extends b_2<SendGiftResponse.GiftInfo, AudioUserAdapter.AudioUserHolder> {

    public AudioUserAdapter() {
        super(null);
    }

    @Override
    protected AudioUserHolder a(ViewGroup parent, int viewType) {
        return new AudioUserHolder(AudioUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(AudioUserHolder holder, SendGiftResponse.GiftInfo model) {
        holder.bind(model);
    }

    static class AudioUserHolder extends BaseViewHolder {

        AudioUserHolder(AudioUserBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            // Casts to SendGiftResponse.GiftInfo; any other type throws ClassCastException.
            SendGiftResponse.GiftInfo item = (SendGiftResponse.GiftInfo) data;
            bind(item);
        }

        public void bind(SendGiftResponse.GiftInfo audioItem) {
            super.bindData(audioItem);
            // Automatic disk caching, with pla_hp shown until the avatar arrives.
            Glide.with(((AudioUserBinding) binding).avatarImage)
                    .load(audioItem.getIconUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp))
                    .into(((AudioUserBinding) binding).avatarImage);

            // Joins nickname and detail with " ,", e.g. nickname "A" and detail "B" give "A ,B"; a
            // null part is written out as the text null by string concatenation.
            String infoText = audioItem.getNickname() + " ," + audioItem.getDetail();
            ((AudioUserBinding) binding).infoText.setText(infoText);

            // A zero or negative count hides the text with INVISIBLE rather than GONE, so the row
            // keeps its space; the badge below follows the same rule.
            if (audioItem.getCount() > 0) {
                ((AudioUserBinding) binding).countText.setText(String.valueOf(audioItem.getCount()));
                ((AudioUserBinding) binding).countText.setVisibility(View.VISIBLE);
            } else {
                ((AudioUserBinding) binding).countText.setVisibility(View.INVISIBLE);
            }
            ((AudioUserBinding) binding).badgeIcon.setVisibility(audioItem.isShowBadge() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
