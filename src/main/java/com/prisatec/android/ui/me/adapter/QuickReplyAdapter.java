/*
 * Shows quick reply texts in a list whose rows gain a check icon in edit mode. Each row's selected
 * state comes from the ids returned by AddQuickReplyActivity.getSelectedIds(), so selection lives
 * there rather than in the adapter.
 */
package com.prisatec.android.ui.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.d.a.a.a.b_2;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.QuickReplyItemBinding;
import com.prisatec.android.network.model.QuickReplyItem;
import com.prisatec.android.ui.me.activity.AddQuickReplyActivity;

public class QuickReplyAdapter extends b_2<QuickReplyItem, QuickReplyAdapter.QuickReplyViewHolder> {

    /**
     * A change affects only rows bound afterwards; visible rows keep their icon state until they
     * are rebound.
     */
    private boolean editMode;
    public QuickReplyAdapter(){
        super(null);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    protected QuickReplyViewHolder a(ViewGroup parent, int viewType) {
        QuickReplyItemBinding binding = QuickReplyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new QuickReplyViewHolder(binding);

    }

    @Override
    protected void a(QuickReplyViewHolder holder, QuickReplyItem item) {
        holder.bind(item);
    }

    class QuickReplyViewHolder extends BaseViewHolder<QuickReplyItemBinding, QuickReplyItem> {
        public QuickReplyViewHolder(QuickReplyItemBinding binding) {
            super(binding);

        }

        @Override
        public void bind(QuickReplyItem item) {
            super.bind(item);
            binding.quickReplyText.setText(item.getContent());
            // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift when
            // edit mode toggles.
            binding.checkIcon.setVisibility(editMode?View.VISIBLE: View.INVISIBLE);
            binding.checkIcon.setSelected(AddQuickReplyActivity.getSelectedIds().contains(item.getId()));

        }
    }
}
