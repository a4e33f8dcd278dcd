package com.prisatec.android.ui.details.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemDetailsTagsBinding;
import com.prisatec.android.network.model.UserProfile;

/**
 * A host's labels, laid out in wrapping rows.
 */
public class LabelAdapter extends com.d.a.a.a.b_2<UserProfile.Label, LabelAdapter.LabelViewHolder> {
    public LabelAdapter() {
        super(null);
    }

    @Override
    public LabelViewHolder a(ViewGroup parent, int viewType) {
        return new LabelViewHolder(ItemDetailsTagsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(LabelViewHolder holder, UserProfile.Label item) {
        holder.bind(item);
    }

    public class LabelViewHolder extends BaseViewHolder {

        public LabelViewHolder(ItemDetailsTagsBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Object item) {
            super.bind(item);
            ((ItemDetailsTagsBinding) binding).tagText.setText(((UserProfile.Label) item).getName());
        }
    }
}
