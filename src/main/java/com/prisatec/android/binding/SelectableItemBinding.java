/*
 * Holds a LinearLayout container, an ImageView and a TextView, and offers static inflate helpers
 * that build an instance from R.layout.item_new_country. The short overload uses DataBindingUtil's
 * default component and delegates to the long one. The long one lets DataBindingUtil create the
 * concrete binding and returns it as this type.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public abstract class SelectableItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    protected SelectableItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , ImageView image
        , TextView name
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.name = name;
    }
    @NonNull
    public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The generic call assumes the binding registered for item_new_country is a
        // SelectableItemBinding; if it is not, a ClassCastException follows at this return.
        return DataBindingUtil.<SelectableItemBinding>inflate(inflater, R.layout.item_new_country, root, attachToRoot, component);
    }
}
