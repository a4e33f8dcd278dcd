/*
 * Stores four views of a titled, refreshable list screen as public final fields: a title TextView,
 * an ImageView, a SwipeRefreshLayout and a RecyclerView. Constructor parameters are alphabetical
 * by name, unlike the id slots a subclass maps them from.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class TitleListBaseBinding extends ViewDataBinding {
    public final ImageView imgBoost;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresh;
    public final TextView tvTitle;
    protected TitleListBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBoost
        , RecyclerView recycler
        , SwipeRefreshLayout refresh
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBoost = imgBoost;
        this.recycler = recycler;
        this.refresh = refresh;
        this.tvTitle = tvTitle;
    }

}
