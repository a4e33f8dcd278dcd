/*
 * Shows a list of RecordResponse entries as rows whose badge, selected state and name all come
 * from the item. The adapter only inflates ItemAudioMemberBinding rows and hands each item to
 * MemberViewHolder.bindData, where every view is set.
 */
package com.prisatec.android.ui.audio.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemAudioMemberBinding;
import com.prisatec.android.gift.ResourceTextHelper;
import com.prisatec.android.network.model.RecordResponse;

public class AudioMemberAdapter extends com.d.a.a.a.b_2<RecordResponse, AudioMemberAdapter.MemberViewHolder> {
    public AudioMemberAdapter() {
        super(null);
    }

    @Override
    protected MemberViewHolder a(ViewGroup viewGroup, int viewType) {
        return new MemberViewHolder(
                ItemAudioMemberBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    protected void a(MemberViewHolder holder, RecordResponse item) {
        holder.bindData(item);
    }

    static class MemberViewHolder extends BaseViewHolder<ItemAudioMemberBinding, RecordResponse> {
        MemberViewHolder(ItemAudioMemberBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(RecordResponse item) {
            super.bindData(item);
            // Type 1 shows the badge. Any other type hides it with INVISIBLE rather than GONE, so
            // the row keeps the badge's space.
            if(item.getType() == 1){
                binding.badge.setVisibility(View.VISIBLE);
            }else {
                binding.badge.setVisibility(View.INVISIBLE);
            }
            binding.tvName.setSelected(item.isSelected());
            // The id is looked up as a string, so id 42 queries "42". An empty or null result
            // falls back to the item's own name.
            String localizeStr = ResourceTextHelper.localizeTopic(String.valueOf(item.getId()));
            if(TextUtils.isEmpty(localizeStr)){
                localizeStr = item.getName();
            }
            binding.tvName.setText(localizeStr);
        }
    }
}
