/*
 * Binds product items to list rows that show an icon, a name and a selection mark. a(ViewGroup,
 * int) inflates a LimitedItemBinding for each new row and wraps it in an ItemHolder, and
 * a(ItemHolder, item) hands each item to that holder's render, which fills the row's views from
 * the item.
 */
package com.prisatec.android.ui.limited.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.d.a.a.a.b_2;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.LimitedItemBinding;
import com.prisatec.android.network.model.GemListResponse;
import com.prisatec.android.widget.tab.CustomTabLayout;

public class LimitedAdapter extends b_2<GemListResponse.ProductItem, LimitedAdapter.ItemHolder> {
    public LimitedAdapter() {
        super(null);
    }

    @Override
    protected ItemHolder a(ViewGroup parent, int viewType) {
        // Passing false with the parent means the parent only supplies layout parameters and the
        // row is not attached to it here.
        LimitedItemBinding binding = LimitedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemHolder(binding);
    }

    @Override
    protected void a(ItemHolder helper, GemListResponse.ProductItem item) {
        helper.render(item);
    }

    class ItemHolder extends BaseViewHolder<LimitedItemBinding, GemListResponse.ProductItem> {
        public ItemHolder(LimitedItemBinding binding) {
            super(binding);
        }

        @Override
        public void render(GemListResponse.ProductItem item) {
            super.render(item);
            // 有本地图标时优先使用，否则加载网络图片
            int iconRes = CustomTabLayout.getTabIconRes(item.getIconKey());
            // A positive id means CustomTabLayout maps the item's icon key to a bundled drawable;
            // zero or less falls back to loading getIconUrl with Glide.
            if (iconRes > 0) {
                binding.ivIcon.setImageResource(iconRes);
            } else {
                Glide.with(binding.ivIcon).load(item.getIconUrl()).into(binding.ivIcon);
            }
            binding.tvName.setText(item.getName());
            // INVISIBLE rather than GONE keeps the mark's space, so selected and unselected rows
            // lay out the same.
            if (item.isSelected()) {
                binding.ivSelected.setVisibility(View.VISIBLE);
            } else {
                binding.ivSelected.setVisibility(View.INVISIBLE);
            }
        }
    }
}
