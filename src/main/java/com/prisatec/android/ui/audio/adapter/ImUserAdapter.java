/*
 * Lists ImUser entries as rows with an avatar, a nickname and a selection mark whose state comes
 * from AudioSelectDialog. Each bind records the row's adapter position under the user's uid, so
 * notifyItemForId can later refresh a single user's row. The constructor also reads messages from
 * MessageDbManager and adds each message's uin to a static set.
 */
package com.prisatec.android.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.user.ImUser;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemAudioUserBinding;
import com.prisatec.android.ui.audio.dialog.AudioSelectDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ImUserAdapter extends com.d.a.a.a.b_2<ImUser, ImUserAdapter.ImUserViewHolder> {
    /**
     * Because the set is static, every ImUserAdapter instance shares it, and it grows each time an
     * adapter is constructed. Being a Set, it holds each uin once.
     */
    private static Set<Long> loadedUserIds=new HashSet<>();
    /**
     * Keyed by uid. Each bind overwrites the entry with the latest position, and nothing removes
     * entries.
     */
    private Map<Long, Integer> positionById = new HashMap<>();

    public ImUserAdapter() {
        super(null);
        for (IMMessage iMMessage :
                MessageDbManager.getInstance().queryMessages(2)) {
            loadedUserIds.add(iMMessage.getUin());
        }
    }

    /**
     * The map holds the position from the last bind of that uid. The check only guards against a
     * position at or past the current item count. An id that was never bound does nothing.
     */
    public void notifyItemForId(long id) {
        Integer position = positionById.get(id);
        if (position != null && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    @Override
    protected ImUserViewHolder a(ViewGroup viewGroup, int viewType) {
        return new ImUserViewHolder(
                ItemAudioUserBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    protected void a(ImUserViewHolder holder, ImUser item) {
        holder.bindData(item);
    }

    class ImUserViewHolder extends BaseViewHolder<ItemAudioUserBinding, ImUser> {
        ImUserViewHolder(ItemAudioUserBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(ImUser item) {
            super.bindData(item);
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.b_placeholder).skipMemoryCache(false);
            Glide.with(binding.ivAvatar).load(item.avatar).apply(requestOptions).into(binding.ivAvatar);
            binding.tvName.setText(item.nickname);
            binding.ivSelect.setSelected(AudioSelectDialog.isSelected(item.uid));
            // getAdapterPosition is negative while the holder has no position, so such binds
            // record nothing.
            int position = getAdapterPosition();
            if (position >= 0) {
                positionById.put(item.uid, position);
            }
        }
    }
}
