/*
 * Gives a subclass's binding a RecyclerView and a SwipeRefreshLayout as public final fields,
 * assigned only in the protected constructor after the ViewDataBinding part is built. With no
 * setter, each field stays the view passed in for the binding's lifetime.
 */
package com.prisatec.android.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SwipeRefreshBaseBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

    protected SwipeRefreshBaseBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount,androidx.recyclerview.widget.RecyclerView recycler
        ,androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.refresh = refresh;
    }

}
