/*
 * Renders AudioListResponse.AudioItem cards with title, count, either a game icon or a topic
 * label, a playing badge, a rounded cover, an avatar, a background picked from the item id and an
 * SVGA animation. a(ViewGroup, int) inflates an AudioItemBinding into a holder and a(holder, item)
 * passes the item to its bind, which does all the work. Cover and avatar load through Glide with
 * different caching options.
 */
package com.prisatec.android.ui.audio.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.AudioItemBinding;
import com.prisatec.android.gift.ResourceTextHelper;
import com.prisatec.android.network.model.AudioListResponse;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.SvgaLoader;

public class AudioItemAdapter extends b_2<AudioListResponse.AudioItem, AudioItemAdapter.AudioItemHolder> {
    public AudioItemAdapter() {
        super(null);
    }

    public void setShowAnimation(boolean showAnimation) {

    }

    @Override
    protected AudioItemHolder a(ViewGroup parent, int viewType) {
        return new AudioItemHolder(AudioItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(AudioItemHolder holder, AudioListResponse.AudioItem model) {
        holder.bind(model);
    }

    static class AudioItemHolder extends BaseViewHolder {

        AudioItemHolder(AudioItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            // Casts to AudioListResponse.AudioItem; any other type throws ClassCastException.
            AudioListResponse.AudioItem item = (AudioListResponse.AudioItem) data;
            bind(item);
        }

        public void bind(AudioListResponse.AudioItem audioItem) {
            super.bindData(audioItem);
            ((AudioItemBinding) binding).titleText.setText(audioItem.getTitle());
            ((AudioItemBinding) binding).countText.setText(String.format("%d", audioItem.getCount()));
            // The topic is looked up from the numeric type turned into a string; it is computed
            // for every item but read only in the non-game branch.
            String topicName = ResourceTextHelper.localizeTopic(String.valueOf(audioItem.getType()));
            // Type 1 shows an icon for the game id and hides the text label; for ids other than
            // 1000, 1002 and 1003 the icon is hidden as well, so such a row shows neither icon nor
            // label.
            if (audioItem.getType() == 1) {
                ((AudioItemBinding) binding).gameIcon.setVisibility(View.VISIBLE);
                ((AudioItemBinding) binding).gameNameText.setVisibility(View.GONE);
                if (audioItem.getGameId() == 1000) {
                    ((AudioItemBinding) binding).gameIcon.setImageResource(R.drawable.icon_game_dice);
                } else if (audioItem.getGameId() == 1002) {
                    ((AudioItemBinding) binding).gameIcon.setImageResource(R.drawable.icon_game_guessing);
                } else if (audioItem.getGameId() == 1003) {
                    ((AudioItemBinding) binding).gameIcon.setImageResource(R.drawable.icon_game_slot);
                } else {
                    ((AudioItemBinding) binding).gameIcon.setVisibility(View.GONE);
                }
            } else {
                ((AudioItemBinding) binding).gameIcon.setVisibility(View.GONE);
                ((AudioItemBinding) binding).gameNameText.setVisibility(View.VISIBLE);
                // When the type has no localized topic name, the label from the item is shown
                // instead.
                if (TextUtils.isEmpty(topicName)) {
                    ((AudioItemBinding) binding).gameNameText.setText(audioItem.getLabel());
                } else {
                    ((AudioItemBinding) binding).gameNameText.setText(topicName);
                }
            }
            // Set in both directions so a rebound holder does not keep the badge of an earlier
            // playing item.
            if (audioItem.isPlaying()) {
                ((AudioItemBinding) binding).playingBadge.setVisibility(View.VISIBLE);
            } else {
                ((AudioItemBinding) binding).playingBadge.setVisibility(View.GONE);
            }

            // Cover corners are rounded by 4 dp converted to pixels for the current screen
            // density, with Glide's automatic disk cache strategy.
            Glide.with(((AudioItemBinding) binding).coverImage)
                    .load(audioItem.getCoverUrl())
                    .apply(RequestOptions
                            .bitmapTransform(new RoundedCorners(DeviceUtils.dpToPx(4)))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(((AudioItemBinding) binding).coverImage);
            // The avatar caches all variants on disk, keeps memory caching on and shows
            // b_placeholder until it loads.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.b_placeholder)
                    .skipMemoryCache(false);
            Glide.with(((AudioItemBinding) binding).avatarImage)
                    .load(audioItem.getAvatarUrl())
                    .apply(options)
                    .into(((AudioItemBinding) binding).avatarImage);

            // background is picked by the last digit of the id
            String id = String.valueOf(audioItem.getId());
            // Takes the last character of the decimal id, e.g. id 1237 gives "7" and so
            // audio_item_bg_7; for a numeric id that character is a digit from 0 to 9, which stays
            // inside the ten-entry array.
            String idEnd = id.substring(id.length() - 1);
            final int[] backgrounds = new int[]{R.drawable.audio_item_bg_0, R.drawable.audio_item_bg_1,
                    R.drawable.audio_item_bg_2, R.drawable.audio_item_bg_3, R.drawable.audio_item_bg_4,
                    R.drawable.audio_item_bg_5, R.drawable.audio_item_bg_6, R.drawable.audio_item_bg_7,
                    R.drawable.audio_item_bg_8, R.drawable.audio_item_bg_9};
            ((AudioItemBinding) binding).backgroundImage.setImageResource(backgrounds[Integer.parseInt(idEnd)]);

            // Loads playing.svga into playingSvga on every bind, independent of isPlaying; only
            // the badge above depends on that flag.
            SvgaLoader.load("playing.svga", ((AudioItemBinding) binding).playingSvga);
        }

    }
}
