/*
 * Exposes the RecyclerView and SwipeRefreshLayout of a pull-to-refresh list layout as final
 * fields; a subclass finds both views and passes them to the protected constructor, which stores
 * them after ViewDataBinding is set up.
 */
package com.prisatec.android.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

    protected RefreshListBaseBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount,androidx.recyclerview.widget.RecyclerView recycler
        ,androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.refresh = refresh;
    }

}
