/*
 * Shows ExchangeRate rows in item_exchange: both amount strings are formatted, then their order is
 * chosen by type. The public setters and getData are plain names over the base's one-letter
 * methods a and h.
 */
package com.prisatec.android.ui.wallets.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.d.a.a.a.b_2;
import com.d.a.a.a.c_2;
import com.prisatec.android.R;
import com.prisatec.android.network.model.ExchangeRate;

import java.util.List;

/**
 * One row per exchange rate: what is given and what is got (type 1 gems to diamonds, 2 diamonds
 * to gems).
 */
public class ExchangeAdapter extends b_2<ExchangeRate, c_2> {

    public ExchangeAdapter() {
        super(null);
    }

    @Override
    protected c_2 a(ViewGroup parent, int viewType) {
        // Every viewType inflates the same item_exchange row into a plain c_2 holder.
        return new c_2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange, parent, false));
    }

    @Override
    protected void a(c_2 holder, ExchangeRate rate) {
        String gems = holder.itemView.getContext().getString(R.string.exchange_gems, rate.getGems());
        String diamonds = holder.itemView.getContext().getString(R.string.exchange_diamonds, rate.getDiamonds());
        ((TextView) holder.itemView.findViewById(R.id.tv_exchange_from)).setText(rate.getType() == 1 ? gems : diamonds);
        ((TextView) holder.itemView.findViewById(R.id.tv_exchange_to)).setText(rate.getType() == 1 ? diamonds : gems);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        a(recyclerView);
    }

    public void setOnItemClickListener(b_2.b_3 listener) {
        a(listener);
    }

    public void setData(List<ExchangeRate> rates) {
        a(rates);
    }

    public List<ExchangeRate> getData() {
        return h();
    }
}
