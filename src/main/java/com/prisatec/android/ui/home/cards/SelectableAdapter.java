/*
 * Binds ChoiceItem rows with a rounded thumbnail, a name and a background that marks the checked
 * item. The two overrides inflate a SelectableItemBinding into a holder and pass each item to
 * bindItem, which sets the image, the name and the highlight from that item.
 */
package com.prisatec.android.ui.home.cards;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.SelectableItemBinding;
import com.prisatec.android.gift.ResourceTextHelper;
import com.prisatec.android.network.model.ChoiceItem;
import com.prisatec.android.util.DeviceUtils;

public class SelectableAdapter extends com.d.a.a.a.b_2<ChoiceItem, SelectableAdapter.SelectableViewHolder> {

    @Override
    protected void a(SelectableViewHolder holder, ChoiceItem item) {
        holder.bindItem(item);
    }

    public SelectableAdapter() {
        super(null);
    }

    @Override
    protected SelectableViewHolder a(ViewGroup parent, int viewType) {
        SelectableItemBinding binding = SelectableItemBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
        return new SelectableViewHolder(binding);
    }

    class SelectableViewHolder extends BaseViewHolder {

        public SelectableViewHolder(SelectableItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            bindItem((ChoiceItem) data);
        }

        public void bindItem(ChoiceItem item) {
            super.bindData(item);

            // Corners are rounded by 4dp converted to pixels; AUTOMATIC lets Glide choose disk
            // caching by the kind of source.
            Glide.with(((SelectableItemBinding) binding).image)
                .load(item.getImageUrl())
                .apply(RequestOptions
                    .bitmapTransform(new RoundedCorners(DeviceUtils.dpToPx(4)))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                )
                .into(((SelectableItemBinding) binding).image);

            // The localized region name is used when it is neither null nor empty; otherwise the
            // item's own name is shown.
            String localizedName = ResourceTextHelper.localizeRegion(item.getRegionKey());
            if (TextUtils.isEmpty(localizedName)) {
                ((SelectableItemBinding) binding).name.setText(item.getName());
            } else {
                ((SelectableItemBinding) binding).name.setText(localizedName);
            }

            // Both branches set a color, so a reused row loses the previous item's highlight:
            // white_8p_color when checked, transparent otherwise.
            if(item.isChecked()){
                ((SelectableItemBinding) binding).container.setBackgroundColor(
                        context.getResources().getColor(R.color.white_8p_color));
            }else{
                ((SelectableItemBinding) binding).container.setBackgroundColor(context.getResources().
                        getColor(R.color.transparent));
            }
        }
    }
}
