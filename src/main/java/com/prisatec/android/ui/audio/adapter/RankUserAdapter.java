/*
 * Follows the same row pattern as RankItemAdapter, but for LikeUser entries. Each row shows an
 * avatar, a nickname and whether AudioSelectDialog has the user selected. Positions recorded at
 * bind time let notifyItemForId redraw one user's row.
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
import com.prisatec.android.network.model.LikeUser;
import com.prisatec.android.ui.audio.dialog.AudioSelectDialog;

import java.util.HashMap;
import java.util.Map;

public class RankUserAdapter extends com.d.a.a.a.b_2<LikeUser, RankUserAdapter.RankUserViewHolder> {
    private Map<Long, Integer> positionById = new HashMap<>();
    public RankUserAdapter() {
        super(null);
    }

    /**
     * Looks up the position from the id's last bind. Nothing happens for an id that was never
     * bound, or when that position is no longer below getItemCount. For example, position 5 is
     * skipped after the list shrinks to 4 rows.
     */
    public void notifyItemForId(long id) {
        Integer position = positionById.get(id);
        if (position != null && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    @Override
    protected RankUserViewHolder a(ViewGroup viewGroup, int viewType) {
        return new RankUserViewHolder(
                ItemAudioUserBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    protected void a(RankUserViewHolder holder, LikeUser item) {
        holder.bindData(item);
    }

    class RankUserViewHolder extends BaseViewHolder<ItemAudioUserBinding, LikeUser> {
        RankUserViewHolder(ItemAudioUserBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(LikeUser likeUser) {
            super.bindData(likeUser);
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.b_placeholder).skipMemoryCache(false);
            Glide.with(binding.ivAvatar).load(likeUser.getAvatar()).apply(requestOptions).into(binding.ivAvatar);
            binding.tvName.setText(likeUser.getNickname());
            // Selection state is read from AudioSelectDialog at bind time. After the selection
            // changes, the row updates only when it is rebound, which notifyItemForId triggers.
            binding.ivSelect.setSelected(AudioSelectDialog.isSelected(likeUser.getUserId()));
            int position = getAdapterPosition();
            if (position >= 0) {
                positionById.put(likeUser.getUserId(), position);
            }
        }
    }
}
