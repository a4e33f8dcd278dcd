/*
 * Keeps the RecyclerView that a list layout's binding finds, as a final field set once by the
 * protected constructor; the local field count goes unchanged to ViewDataBinding.
 */
package com.prisatec.android.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recycler;

    protected RecyclerBaseBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount,androidx.recyclerview.widget.RecyclerView recycler
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

}
