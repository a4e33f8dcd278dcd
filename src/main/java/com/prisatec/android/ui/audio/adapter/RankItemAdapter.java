/*
 * Lists LikeListData.LikeItem entries as rows showing an avatar, a nickname and a selection mark,
 * using the same row layout as ImUserAdapter. A bind stores the row's adapter position under the
 * item's user id. notifyItemForId uses that map to refresh one row without rebinding the whole
 * list.
 */
package com.prisatec.android.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemAudioUserBinding;
import com.prisatec.android.network.model.LikeListData;
import com.prisatec.android.ui.audio.dialog.AudioSelectDialog;

import java.util.HashMap;
import java.util.Map;

public class RankItemAdapter extends com.d.a.a.a.b_2<LikeListData.LikeItem, RankItemAdapter.RankItemViewHolder> {
    /**
     * Keyed by user id. Each bind overwrites the entry with the latest position, and nothing
     * removes entries.
     */
    private Map<Long, Integer> positionById = new HashMap<>();
    public RankItemAdapter() {
        super(null);
    }

    /**
     * Does nothing for an id that was never bound, or whose recorded position is no longer below
     * getItemCount.
     */
    public void notifyItemForId(long id) {
        Integer position = positionById.get(id);
        if (position != null && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    @Override
    protected RankItemViewHolder a(ViewGroup viewGroup, int viewType) {
        return new RankItemViewHolder(
                ItemAudioUserBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    protected void a(RankItemViewHolder holder, LikeListData.LikeItem item) {
        holder.bindData(item);
    }

    class RankItemViewHolder extends BaseViewHolder<ItemAudioUserBinding, LikeListData.LikeItem> {
        RankItemViewHolder(ItemAudioUserBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(LikeListData.LikeItem likeItem) {
            super.bindData(likeItem);
            // Avatars are cached on disk in all forms and kept in memory, with b_placeholder shown
            // until the image arrives.
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.b_placeholder).skipMemoryCache(false);
            Glide.with(binding.ivAvatar).load(likeItem.getAvatar()).apply(requestOptions).into(binding.ivAvatar);
            binding.tvName.setText(likeItem.getNickname());
            binding.ivSelect.setSelected(AudioSelectDialog.isSelected(likeItem.getUserId()));
            // getAdapterPosition is negative while the holder has no position, so such binds
            // record nothing.
            int position = getAdapterPosition();
            if (position >= 0) {
                positionById.put(likeItem.getUserId(), position);
            }
        }
    }
}
