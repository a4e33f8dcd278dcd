package com.prisatec.android.ui.details.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemDetailsTagBinding;
import com.prisatec.android.network.model.UserProfile;

/**
 * The interests of a profile, one tag each.
 */
public class InterestAdapter extends com.d.a.a.a.b_2<UserProfile.Interest, InterestAdapter.InterestViewHolder> {
    public InterestAdapter() {
        super(null);
    }

    @Override
    public InterestViewHolder a(ViewGroup parent, int viewType) {
        return new InterestViewHolder(ItemDetailsTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(InterestViewHolder holder, UserProfile.Interest item) {
        holder.bind(item);
    }

    public class InterestViewHolder extends BaseViewHolder {

        public InterestViewHolder(ItemDetailsTagBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Object item) {
            super.bind(item);
            ((ItemDetailsTagBinding) binding).tagText.setText(((UserProfile.Interest) item).getName());
        }
    }
}
