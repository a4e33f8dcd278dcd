/*
 * Declares the public view fields, an image and a RecyclerView, for a binding of one layout. A
 * subclass finds the views and passes them, with its local field count, through the protected
 * constructor.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView recycler;

    protected ImageRecyclerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , RecyclerView recycler
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.recycler = recycler;
    }
}
