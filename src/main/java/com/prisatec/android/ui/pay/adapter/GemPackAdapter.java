/*
 * Shows gem packs in a list. Each row gets its fixed styling, title, price, an icon found by sku,
 * and a best badge. The save label shows either the pack's own save percent or a discount worked
 * out against the pack with the fewest gems. The two overrides of a() cast their arguments and
 * pass them to the typed create and bind methods.
 */
package com.prisatec.android.ui.pay.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.d.a.a.a.b_2;
import com.d.a.a.a.c_2;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemGemPackBinding;
import com.prisatec.android.network.model.GemPack;
import com.prisatec.android.util.ResourceUtils;

public class GemPackAdapter extends b_2 {

    @Override
    protected c_2 a(ViewGroup parent, int viewType) {
        return createGemHolder(parent, viewType);
    }

    /**
     * The holder and item are cast without checks, so every item must be a GemPack and every
     * holder a GemPackViewHolder.
     */
    @Override
    protected void a(c_2 holder, Object item) {
        bindGemItem((GemPackViewHolder) holder, (GemPack) item);
    }

    public GemPackAdapter() {
        super(null);
    }

    protected GemPackViewHolder createGemHolder(ViewGroup parent, int viewType) {
        ItemGemPackBinding binding = ItemGemPackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GemPackViewHolder(binding);
    }

    protected void bindGemItem(GemPackViewHolder holder, GemPack item) {
        holder.bindItem(item);
    }

    public class GemPackViewHolder extends BaseViewHolder {
        @Override
        public void bind(Object item) {
            bindItem((GemPack) item);
        }

        public GemPackViewHolder(ItemGemPackBinding binding) {
            super(binding);
        }

        public void bindItem(GemPack item) {
            super.bind(item);
            ((ItemGemPackBinding) binding).container.setBackgroundResource(R.drawable.pay_selected_61_bg);
            ((ItemGemPackBinding) binding).saveText.setBackgroundResource(R.drawable.pay_selected_top_pay_6_bg);
            ((ItemGemPackBinding) binding).saveText.setTextColor(Color.parseColor("#AE4500"));
            // This only sets a first visibility; when isCompareDiscount is true, the block below
            // decides it again.
            if(TextUtils.equals("0", item.getSavePercent())){
                ((ItemGemPackBinding) binding).saveText.setVisibility(View.INVISIBLE);
            } else {
                ((ItemGemPackBinding) binding).saveText.setVisibility(View.VISIBLE);
            }
            ((ItemGemPackBinding) binding).titleText.setText(item.getTitle());
            ((ItemGemPackBinding) binding).priceText.setText(String.valueOf(item.getPrice()));
            // Dots in the sku become underscores to form a drawable name, e.g. "gem.100" becomes
            // "gem_100". getIdentifier returns 0 when no drawable has that name.
            String iconName = item.getSku().replace(".", "_");
            int resourceId = ResourceUtils.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
            // Disk caching is off, which suits a local resource id.
            Glide.with(((ItemGemPackBinding) binding).icon).asDrawable().load(Integer.valueOf(resourceId)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(((ItemGemPackBinding) binding).icon);

            if(item.getBadgeType() == 1) {
                // 提示图标
                ((ItemGemPackBinding) binding).bestBadge.setVisibility(View.VISIBLE);
            } else {
                ((ItemGemPackBinding) binding).bestBadge.setVisibility(View.INVISIBLE);
            }
            // With comparison on, the label is computed from the whole list. Otherwise the text
            // comes from savePercent, and the visibility set above stays as it was.
            if (item.isCompareDiscount()) {
                if (TextUtils.isEmpty(discountText(item))) {
                    ((ItemGemPackBinding) binding).saveText.setVisibility(View.INVISIBLE);
                } else {
                    ((ItemGemPackBinding) binding).saveText.setVisibility(View.VISIBLE);
                    ((ItemGemPackBinding) binding).saveText.setText(ResourceUtils.getString(R.string.title_save, discountText(item)));
                }
            } else {
                ((ItemGemPackBinding) binding).saveText.setText(ResourceUtils.getString(R.string.title_save, item.getSavePercent()));
            }
        }
    }

    // 对比差异加之优惠
    private String discountText(GemPack item) {
        // Only packs with strictly more gems than the smallest pack get a label. The smallest
        // pack, and any pack tied with it, get null, which hides the label. A pack that costs more
        // per gem than the smallest one gets a negative percent.
        if (this.h().size() > 0 && cheapestItem() != null && item.getGems() > cheapestItem().getGems()) {
            GemPack fistItem = cheapestItem();
            // Guards the per-gem division against a zero gem count.
            if (fistItem.getGems() == 0 || item.getGems() == 0) {
                return null;
            }
            double pricePerGem = fistItem.getPrice() / (double) fistItem.getGems();
            double pricePerGem2 = item.getPrice() / (double) item.getGems();

            // 计算优惠比
            if (pricePerGem != 0) {
                // Example: smallest pack 100 gems at 1.00, so 0.01 per gem; a pack of 500 at 4.00
                // gives 0.008. (0.01 - 0.008) / 0.01 * 100 = 20, so the label reads "20%".
                long discount = Math.round(((pricePerGem - pricePerGem2) / pricePerGem) * 100);
                return discount + "%";
            }
        }

        return null;
    }

    /**
     * Picks the pack with the fewest gems, not the lowest price, keeping the first one on ties,
     * and returns null for an empty h(). Each call scans the whole list, and discountText calls it
     * up to three times.
     */
    private GemPack cheapestItem() {
        GemPack cheapestItem = null;
        if (this.h().size() > 0) {
            cheapestItem = (GemPack) this.h().get(0);
            for (int i = 0; i < this.h().size(); i++) {
                if (cheapestItem.getGems() > ((GemPack) this.h().get(i)).getGems()) {
                    cheapestItem = (GemPack) this.h().get(i);
                }
            }
        }

        return cheapestItem;
    }
}
