/*
 * Gives typed access to the single TextView of the item_quick_message layout and inflates that
 * layout through the data-binding library. Both inflate overloads end in one DataBindingUtil call,
 * and the object it returns is cast to this abstract type.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public abstract class SimpleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    protected SimpleTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view is stored once and never reassigned, so it stays valid for as long as this
        // binding lives.
        this.textView = textView;
    }
    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards DataBindingUtil's default component, so callers without a custom component get
        // the app-wide one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SimpleTextBinding>inflate(inflater, R.layout.item_quick_message, root, attachToRoot, component);
    }
}
