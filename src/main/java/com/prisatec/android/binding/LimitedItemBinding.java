/*
 * Holds the typed view handles for the item_limited_select layout and static factories that
 * inflate it through DataBindingUtil. DataBindingUtil returns the generated binding subclass for
 * that layout.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public abstract class LimitedItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvName;

    /**
     * ivIcon and ivSelected share the ImageView type, so swapping them in a subclass call compiles
     * but wires each field to the other view.
     */
    protected LimitedItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , ImageView ivSelected
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivSelected = ivSelected;
        this.tvName = tvName;
    }
    @NonNull
    public static LimitedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LimitedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Uses the passed component, which may be null. The shorter overload supplies
        // DataBindingUtil's default component instead.
        return DataBindingUtil.<LimitedItemBinding>inflate(inflater, R.layout.item_limited_select, root, attachToRoot, component);
    }
}
