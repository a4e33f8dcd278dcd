/*
 * Holds two views of a list layout, a MultiStateView and a RecyclerView, as public final fields
 * set once at construction; a subclass finds both views and hands them in.
 */
package com.prisatec.android.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MultiStateBaseBinding extends ViewDataBinding {

    public final com.prisatec.android.base.recyclerview.view.MultiStateView multiView;
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * The local field count goes straight to ViewDataBinding, and both views are stored exactly as
     * passed, with no null check.
     */
    protected MultiStateBaseBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount,com.prisatec.android.base.recyclerview.view.MultiStateView multiView
        ,androidx.recyclerview.widget.RecyclerView recycler
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiView = multiView;
        this.recycler = recycler;
    }

}
