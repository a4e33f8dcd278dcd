/*
 * Exposes the three views of a pull-to-refresh list screen as public final fields: the multi-state
 * container, the recycler and the swipe-refresh wrapper. A subclass looks them up once and passes
 * them to this constructor, which also hands the root and the local field count to
 * ViewDataBinding.
 */
package com.prisatec.android.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisatec.android.base.recyclerview.view.MultiStateView;

public abstract class ListBaseBinding extends ViewDataBinding {
    public final MultiStateView multiView;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresh;

    protected ListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , MultiStateView multiView
        , RecyclerView recycler
        , SwipeRefreshLayout refresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.multiView = multiView;
        this.recycler = recycler;
        this.refresh = refresh;
    }

}
