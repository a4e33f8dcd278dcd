/*
 * Holds the announcement screen's four views as public final fields, so a subclass can supply them
 * from its collected binding array. The constructor passes the component, root and local field
 * count to ViewDataBinding before storing the views.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisatec.android.base.recyclerview.view.MultiStateView;

public abstract class AnnouncementBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MultiStateView stateLayout;

    /**
     * Argument order must match the subclass call, which passes slots 1 to 4 as back image,
     * recycler, refresh layout and state view.
     */
    protected AnnouncementBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , MultiStateView stateLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
    }
}
