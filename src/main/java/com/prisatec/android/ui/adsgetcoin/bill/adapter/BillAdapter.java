/*
 * Shows coin bill entries as list rows. The two overrides of a hand off to createBillViewHolder
 * and bindBill, which inflate a GetCoinListItemBinding and fill its views from a CoinBill.
 * Subclasses can override those two protected hooks to change inflation or binding without
 * touching the overrides.
 */
package com.prisatec.android.ui.adsgetcoin.bill.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.GetCoinListItemBinding;
import com.prisatec.android.gift.ResourceTextHelper;
import com.prisatec.android.ui.adsgetcoin.bill.model.CoinBill;
import com.prisatec.android.util.DateUtils;

public class BillAdapter extends b_2 {


    @Override
    protected com.d.a.a.a.c_2 a(ViewGroup parent, int viewType) {
        return createBillViewHolder(parent, viewType);
    }

    @Override
    protected void a(com.d.a.a.a.c_2 helper, Object item) {
        // Both casts assume every item handed in is a CoinBill held by a BillViewHolder; any other
        // type throws ClassCastException here.
        bindBill((BillViewHolder) helper, (CoinBill) item);
    }

    public BillAdapter() {
        super(null);
    }

    protected BillViewHolder createBillViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false, so the row is inflated with parent's layout params but is not
        // attached to parent here.
        GetCoinListItemBinding binding = GetCoinListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BillViewHolder(binding);
    }

    protected void bindBill(BillViewHolder viewHolder, CoinBill item) {
        viewHolder.bindItem(item);
    }

    class BillViewHolder extends BaseViewHolder<GetCoinListItemBinding, CoinBill> {

        public BillViewHolder(GetCoinListItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(CoinBill item) {
            bindItem(item);
        }

        public void bindItem(final CoinBill item) {
            // Calls super.bind rather than bind, because bind delegates back to this method and
            // would recurse without end.
            super.bind(item);
            String billTag = ResourceTextHelper.localizeGetCoin(String.valueOf(item.getBizType()));
            binding.tvName.setText(billTag);
            // Example: a diamond value of 25 is shown as "+ 25".
            binding.tvCoinItem.setText(String.format("+ %s", String.valueOf(item.getDiamond())));
            binding.tvTime.setText(DateUtils.format("HH:mm dd/MM/yyyy", item.getCtime()));
            // bizType 100 gets fyber_item_icon, and every other value falls back to
            // video_item_icon.
            if (item.getBizType() == 100) {
                binding.imgIcon.setBackgroundResource(R.drawable.fyber_item_icon);
            } else {
                binding.imgIcon.setBackgroundResource(R.drawable.video_item_icon);
            }
        }
    }
}
