/*
 * Shows subscription plans in a list. bindItem sets text, badges, the diamond icon, the selection
 * look and the price in a fixed order, and later steps override the visibility set by earlier
 * ones. Monthly pricing divides the plan price by its months and compares it with the one-month
 * plan. Otherwise the plan's own price string, struck-through original price and save percent are
 * shown.
 */
package com.prisatec.android.ui.pay.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.d.a.a.a.b_2;
import com.d.a.a.a.c_2;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemSubscriptionBinding;
import com.prisatec.android.network.model.SubscriptionPlan;
import com.prisatec.android.util.ResourceUtils;

import java.text.DecimalFormat;
import java.util.List;

public class SubscriptionAdapter extends b_2 {

    @Override
    protected c_2 a(ViewGroup parent, int viewType) {
        return createSubscriptionHolder(parent, viewType);
    }

    /**
     * Casts without checks, so every item must be a SubscriptionPlan.
     */
    @Override
    protected void a(c_2 holder, Object item) {
        bindSubscriptionItem((SubscriptionViewHolder) holder, (SubscriptionPlan) item);
    }

    public SubscriptionAdapter() {
        super(null);
    }

    protected SubscriptionViewHolder createSubscriptionHolder(ViewGroup parent, int viewType) {
        ItemSubscriptionBinding binding = ItemSubscriptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SubscriptionViewHolder(binding);
    }

    protected void bindSubscriptionItem(SubscriptionViewHolder holder, SubscriptionPlan item) {
        holder.bindItem(item);
    }

    public class SubscriptionViewHolder extends BaseViewHolder {
        @Override
        public void bind(Object item) {
            bindItem((SubscriptionPlan) item);
        }

        public SubscriptionViewHolder(ItemSubscriptionBinding binding) {
            super(binding);
        }

        public void bindItem(SubscriptionPlan item) {
            super.bind(item);

            ((ItemSubscriptionBinding) binding).monthsText.setText(String.valueOf(item.getMonths()));
            ((ItemSubscriptionBinding) binding).titleText.setText(item.getTitle());
            ((ItemSubscriptionBinding) binding).freeDayText.setText(ResourceUtils
                    .getString(R.string.vip_free_day, String.valueOf(item.getFreeDays())));

            // A badge of 1 hides saveText here, but the savePercent and pricing steps below can
            // show it again, so the last step that touches saveText sets its final state.
            if (item.getBadgeType() == 1) {
                ((ItemSubscriptionBinding) binding).popularBadge.setVisibility(View.VISIBLE);
                ((ItemSubscriptionBinding) binding).popularTag.setVisibility(View.VISIBLE);
                ((ItemSubscriptionBinding) binding).saveText.setVisibility(View.INVISIBLE);
                ((ItemSubscriptionBinding) binding).monthsText.setVisibility(View.INVISIBLE);
                ((ItemSubscriptionBinding) binding).monthSuffix.setVisibility(View.INVISIBLE);
            } else {
                ((ItemSubscriptionBinding) binding).popularBadge.setVisibility(View.INVISIBLE);
                ((ItemSubscriptionBinding) binding).popularTag.setVisibility(View.INVISIBLE);
                ((ItemSubscriptionBinding) binding).saveText.setVisibility(View.VISIBLE);
                ((ItemSubscriptionBinding) binding).monthsText.setVisibility(View.VISIBLE);
                ((ItemSubscriptionBinding) binding).monthSuffix.setVisibility(View.VISIBLE);
            }

            if (TextUtils.equals(item.getSavePercent(), "0")) {
                (((ItemSubscriptionBinding) binding).saveText).setVisibility(View.INVISIBLE);
                (((ItemSubscriptionBinding) binding).originalPriceText).setVisibility(View.GONE);
            } else {
                (((ItemSubscriptionBinding) binding).originalPriceText).setVisibility(View.VISIBLE);
                (((ItemSubscriptionBinding) binding).saveText).setVisibility(View.VISIBLE);
            }


            // Clearing the drawables in the else branch keeps a holder bound again from showing an
            // icon left from an earlier item.
            if (item.getLabelType() == 10) {
                setDiamondIcon(((ItemSubscriptionBinding) binding).titleText);
                setDiamondIcon(((ItemSubscriptionBinding) binding).originalPriceText);
            } else {
                ((ItemSubscriptionBinding) binding).titleText.setCompoundDrawables(null, null, null, null);
                ((ItemSubscriptionBinding) binding).originalPriceText.setCompoundDrawables(null, null, null, null);
            }

            updateSelection(item);

            // 按月定价
            if (item.isMonthlyPricing()) {
                ((ItemSubscriptionBinding) binding).priceText.setText(String.format("%s%s/%s", item.getCurrencySymbol(), formatPrice(item), context.getString(R.string.title_price)));
                (((ItemSubscriptionBinding) binding).originalPriceText).setVisibility(View.GONE);
                // Hidden only when discountPercent returns exactly "0"; a computed "0%" is a
                // different string, so it is shown.
                if (TextUtils.equals(discountPercent(item), "0")) {
                    (((ItemSubscriptionBinding) binding).saveText).setVisibility(View.INVISIBLE);
                } else {
                    (((ItemSubscriptionBinding) binding).saveText).setVisibility(View.VISIBLE);
                    (((ItemSubscriptionBinding) binding).saveText).setText(ResourceUtils.getString(R.string.title_save, discountPercent(item)));
                }
            } else {
                bindPricing(item);
            }
        }

        /**
         * setBounds is needed because setCompoundDrawables draws with the drawable's own bounds
         * and does not size it. The padding of 4 is in pixels.
         */
        private void setDiamondIcon(TextView textView) {
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_dia);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // 将图标设置到文字右侧
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setCompoundDrawablePadding(4);
        }

        /**
         * freeDayText and bestTag appear only when the plan is both selected and has badge type 1.
         */
        private void updateSelection(SubscriptionPlan item) {
            (((ItemSubscriptionBinding) binding).selectedMark).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            (((ItemSubscriptionBinding) binding).selectedIcon).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            (((ItemSubscriptionBinding) binding).titleText).setTextColor(Color.parseColor(item.isSelected() ? "#AE4500" : "#333333"));
            (((ItemSubscriptionBinding) binding).originalPriceText).setTextColor(Color.parseColor(item.isSelected() ? "#AE4500" : "#999999"));
            (((ItemSubscriptionBinding) binding).card).setBackgroundResource(item.isSelected() ? R.drawable.pay_selected_6_bg : R.drawable.pay_default_bg);
            if (item.isSelected() && item.getBadgeType() == 1) {
                (((ItemSubscriptionBinding) binding).freeDayText).setVisibility(View.VISIBLE);
                (((ItemSubscriptionBinding) binding).bestTag).setVisibility(View.VISIBLE);
            } else {
                (((ItemSubscriptionBinding) binding).freeDayText).setVisibility(View.INVISIBLE);
                (((ItemSubscriptionBinding) binding).bestTag).setVisibility(View.INVISIBLE);
            }
        }

        /**
         * setFlags replaces all paint flags with strike-through plus anti-alias, so no other flag
         * on that paint survives.
         */
        private void bindPricing(SubscriptionPlan item) {
            if (TextUtils.equals(item.getSavePercent(), "0")) {
                (((ItemSubscriptionBinding) binding).saveText).setVisibility(View.INVISIBLE);
                (((ItemSubscriptionBinding) binding).originalPriceText).setVisibility(View.GONE);
            } else {
                (((ItemSubscriptionBinding) binding).originalPriceText).setVisibility(View.VISIBLE);
                (((ItemSubscriptionBinding) binding).originalPriceText).setText(item.getOriginalPrice());
                (((ItemSubscriptionBinding) binding).originalPriceText).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                (((ItemSubscriptionBinding) binding).saveText).setVisibility(View.VISIBLE);
                (((ItemSubscriptionBinding) binding).saveText).setText(ResourceUtils.getString(R.string.title_save, item.getSavePercent()));
            }
            ((ItemSubscriptionBinding) binding).priceText.setText(String.format("%s/%s", item.getPriceString(), context.getString(R.string.title_price)));
        }
    }

    /**
     * The price is in micros and is spread over the months, e.g. 59,940,000 over 6 months gives
     * 9.99. The division is done in float, so a month count of zero throws no exception.
     */
    private String formatPrice(SubscriptionPlan item) {
        int months = item.getMonths();
        long priceMicros = item.getPriceMicros();
        float monthlyPrice = (float) priceMicros / months / 1_000_000;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(monthlyPrice);
    }

    /**
     * Compares per-month price in micros against the first one-month plan, using integer division.
     * For example, a base of 9,990,000 and 35,940,000 over 6 months gives 5,990,000 per month, so
     * 4,000,000 / 9,990,000 * 100 = 40.04 rounds to "40%". One-month plans, and a list with no
     * one-month plan, get "0".
     */
    private String discountPercent(SubscriptionPlan item) {
        if (this.h().size() > 0 && baseItem() != null && item.getMonths() > 1) {
            SubscriptionPlan firstItem = baseItem();
            long originPricePerMonth = firstItem.getPriceMicros() / firstItem.getMonths();
            long pricePerMonth = item.getPriceMicros() / item.getMonths();

            // 计算折扣
            String discount = Math.round((double) (originPricePerMonth - pricePerMonth) / originPricePerMonth * 100.0) + "%";
            return discount;

        }

        return "0";
    }

    /**
     * Returns the first plan whose month count is exactly 1, or null when none exists; h() is cast
     * to a plan list without checks.
     */
    private SubscriptionPlan baseItem() {
        for (SubscriptionPlan plan : (List<SubscriptionPlan>) h()) {
            if (plan.getMonths() == 1) {
                return plan;
            }
        }

        return null;
    }
}
