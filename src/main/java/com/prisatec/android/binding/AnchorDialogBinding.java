/*
 * Declares the abstract binding for a dialog with a close text view and a RecyclerView. A concrete
 * subclass finds both views and passes them to the protected constructor, which stores them as
 * public final fields.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AnchorDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    protected AnchorDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView closeButton
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }
}
