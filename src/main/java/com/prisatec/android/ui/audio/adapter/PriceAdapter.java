/*
 * Shows PriceListResponse.PriceItem choices as a price, a duration with a unit word and an
 * optional badge. a(ViewGroup, int) inflates a DurationBinding into a holder and a(holder, item)
 * forwards to bind. The item's selected flag is copied to the price text, the frame and the
 * duration text, so all three share one selected state.
 */
package com.prisatec.android.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.DurationBinding;
import com.prisatec.android.network.model.PriceListResponse;
import com.prisatec.android.util.ResourceUtils;

public class PriceAdapter extends b_2<PriceListResponse.PriceItem, PriceAdapter.PriceHolder> {

    public PriceAdapter() {
        super(null);
    }

    @Override
    protected PriceHolder a(ViewGroup parent, int viewType) {
        return new PriceHolder(DurationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(PriceHolder holder, PriceListResponse.PriceItem model) {
        holder.bind(model);
    }

    class PriceHolder extends BaseViewHolder {

        public PriceHolder(DurationBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            // Casts to PriceListResponse.PriceItem; any other type throws ClassCastException.
            PriceListResponse.PriceItem item = (PriceListResponse.PriceItem) data;
            bind(item);
        }

        public void bind(PriceListResponse.PriceItem priceItem) {
            super.bindData(priceItem);
            ((DurationBinding) binding).priceText.setSelected(priceItem.isSelected());
            ((DurationBinding) binding).frameView.setSelected(priceItem.isSelected());
            ((DurationBinding) binding).durationText.setSelected(priceItem.isSelected());
            ((DurationBinding) binding).priceText.setText(String.valueOf(priceItem.getPrice()));
            // Stays empty for a unit other than 1 or 2, so only the number and a trailing space
            // are shown, e.g. "5 ".
            String unitStr = "";
            // Unit 1 counts hours and unit 2 days; only a duration above 1 takes the plural
            // string, so 1 reads singular while 0 or 3 read plural, e.g. unit 2 with duration 3
            // gives "3 " plus tv_days.
            if (priceItem.getUnit() == 1) {//1-hour 2-day
                //小时
                unitStr = priceItem.getDuration() > 1 ? ResourceUtils.getString(R.string.tv_hours) : ResourceUtils.getString(R.string.hour);
            } else if (priceItem.getUnit() == 2) {
                //天
                unitStr = priceItem.getDuration() > 1 ? ResourceUtils.getString(R.string.tv_days) : ResourceUtils.getString(R.string.tv_day);
            }
            String time = priceItem.getDuration() + " " + unitStr;
            ((DurationBinding) binding).durationText.setText(time);
            // Tag 1 shows the badge; any other tag hides it with INVISIBLE, so the layout keeps
            // its space.
            if (priceItem.getTag() == 1) {//标签
                ((DurationBinding) binding).badgeView.setVisibility(View.VISIBLE);
            } else {
                ((DurationBinding) binding).badgeView.setVisibility(View.INVISIBLE);
            }
        }
    }

}
