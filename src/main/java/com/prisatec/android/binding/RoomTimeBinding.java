/*
 * Declares four child views a concrete subclass must supply: a RecyclerView and three TextViews,
 * tvBalance, tvSubtitle and tvTitle. They are public final so callers use them directly. The root
 * view and observed-field count pass straight to ViewDataBinding.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RoomTimeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    protected RoomTimeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView tvBalance
        , TextView tvSubtitle
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvBalance = tvBalance;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
