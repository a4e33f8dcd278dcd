/*
 * Shows QuickReplyItem entries, each as a single text set on the holder's textView. a(ViewGroup,
 * int) inflates a SimpleTextBinding into a holder and a(holder, item) forwards to the holder's
 * bind.
 */
package com.prisatec.android.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.d.a.a.a.b_2;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.SimpleTextBinding;
import com.prisatec.android.network.model.QuickReplyItem;

public class SimpleTextAdapter extends b_2<QuickReplyItem, SimpleTextAdapter.SimpleTextHolder> {

    public SimpleTextAdapter() {
        super(null);
    }

    @Override
    protected SimpleTextHolder a(ViewGroup parent, int viewType) {
        return new SimpleTextHolder(SimpleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(SimpleTextHolder holder, QuickReplyItem model) {
        holder.bind(model);
    }

    class SimpleTextHolder extends BaseViewHolder {

        SimpleTextHolder(SimpleTextBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            // Casts to QuickReplyItem; passing any other type throws ClassCastException.
            QuickReplyItem item = (QuickReplyItem) data;
            bind(item);
        }

        public void bind(QuickReplyItem audioItem) {
            super.bindData(audioItem);
            ((SimpleTextBinding) binding).textView.setText(audioItem.getText());
        }
    }
}
