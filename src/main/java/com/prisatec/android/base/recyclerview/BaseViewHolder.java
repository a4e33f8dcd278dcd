package com.prisatec.android.base.recyclerview;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.d.a.a.a.c_2;

/**
 * List holder over a row's binding. The adapters hand it an item through bindData, bind or render,
 * whichever the holder overrides.
 */
public class BaseViewHolder<B extends ViewDataBinding, T> extends c_2 {

    protected final B binding;
    protected final Context context;

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
        context = itemView.getContext();
    }

    public void bindData(T item) {
    }

    public void bind(T item) {
    }

    public void render(T item) {
    }
}
