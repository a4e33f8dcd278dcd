/*
 * Shows ChoiceItem rows with a rounded thumbnail, a name, a radio button and a mark. The two
 * overrides inflate a ChoiceItemBinding into a holder and pass each item to bindItem, which sets
 * every view from that item. Each view gets a value in both branches of every check, so a reused
 * row never keeps the colors, tint or mark of the item it showed before.
 */
package com.prisatec.android.ui.home.cards;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ChoiceItemBinding;
import com.prisatec.android.gift.ResourceTextHelper;
import com.prisatec.android.network.model.ChoiceItem;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.ResourceUtils;

public class ChoiceAdapter extends com.d.a.a.a.b_2<ChoiceItem, ChoiceAdapter.ChoiceViewHolder> {

    @Override
    protected void a(ChoiceViewHolder holder, ChoiceItem item) {
        holder.bindItem(item);
    }

    public ChoiceAdapter() {
        super(null);
    }

    @Override
    protected ChoiceViewHolder a(ViewGroup parent, int viewType) {
        ChoiceItemBinding binding = ChoiceItemBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
        return new ChoiceViewHolder(binding);
    }

    class ChoiceViewHolder extends BaseViewHolder {

        public ChoiceViewHolder(ChoiceItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            bindItem((ChoiceItem) data);
        }

        public void bindItem(ChoiceItem item) {
            super.bindData(item);

            // Corners are rounded by 4dp converted to pixels; AUTOMATIC lets Glide choose what to
            // cache on disk from the kind of source.
            Glide.with(((ChoiceItemBinding) binding).image)
                .load(item.getImageUrl())
                .apply(RequestOptions
                    .bitmapTransform(new RoundedCorners(DeviceUtils.dpToPx(4)))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                )
                .into(((ChoiceItemBinding) binding).image);

            // The localized region name wins; when it is null or empty, the item's own name is
            // shown instead.
            String localizedName = ResourceTextHelper.localizeRegion(item.getRegionKey());
            if (TextUtils.isEmpty(localizedName)) {
                ((ChoiceItemBinding) binding).name.setText(item.getName());
            } else {
                ((ChoiceItemBinding) binding).name.setText(localizedName);
            }

            ((ChoiceItemBinding) binding).radio.setClickable(false);
            // The radio button was just made unclickable, so it only displays state; checked rows
            // color the name with the dialog radio color, others with a fixed opaque gray.
            if (item.isChecked()) {
                ((ChoiceItemBinding) binding).name.setTextColor(
                        ResourceUtils.getColor(R.color.dialog_radio_color));
            } else {
                ((ChoiceItemBinding) binding).name.setTextColor(Color.parseColor("#ff4a4a4a"));
            }
            // The radio tint follows the same checked state, using the black_50p_color list when
            // unchecked.
            if (item.isChecked()) {
                ((ChoiceItemBinding) binding).radio.setButtonTintList(
                        ResourceUtils.getResources().getColorStateList(R.color.dialog_radio_color));
            } else {
                ((ChoiceItemBinding) binding).radio.setButtonTintList(
                        ResourceUtils.getResources().getColorStateList(R.color.black_50p_color));
            }

            // INVISIBLE rather than GONE keeps the mark's space, so rows line up whether the mark
            // shows or not.
            if (item.isHidden()) {
                ((ChoiceItemBinding) binding).mark.setVisibility(View.INVISIBLE);
            } else {
                ((ChoiceItemBinding) binding).mark.setVisibility(View.VISIBLE);
            }

            ((ChoiceItemBinding) binding).radio.setChecked(item.isChecked());
        }
    }
}
