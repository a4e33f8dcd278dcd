/*
 * Abstract binding that holds six views of a layout as public final fields; a subclass finds them
 * in the inflated layout and passes them to the protected constructor.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAddQuickReplyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addIcon;

    /**
     * Typed only as View, so the methods of its layout class need a cast.
     */
    @NonNull
    public final View addLayout;

    @NonNull
    public final TextView addText;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView editButton;

    @NonNull
    public final RecyclerView recyclerView;

    protected ActivityAddQuickReplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView addIcon
        , View addLayout
        , TextView addText
        , TextView backButton
        , TextView editButton
        , RecyclerView recyclerView
        ) {
        // _localFieldCount is the number of observed fields the base class tracks for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.addIcon = addIcon;
        this.addLayout = addLayout;
        this.addText = addText;
        this.backButton = backButton;
        this.editButton = editButton;
        this.recyclerView = recyclerView;
    }
}
