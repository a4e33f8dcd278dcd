/*
 * Declares the three views a concrete subclass finds in the layout: a RecyclerView, a TextView and
 * an ImageView. They are public final fields so callers use them directly. The subclass passes
 * them together with the root view and its observed-field count, which go straight to
 * ViewDataBinding.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecommendBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView activeUserList;

    @NonNull
    public final TextView refreshButton;

    @NonNull
    public final ImageView refreshIcon;

    protected RecommendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView activeUserList
        , TextView refreshButton
        , ImageView refreshIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeUserList = activeUserList;
        this.refreshButton = refreshButton;
        this.refreshIcon = refreshIcon;
    }
}
