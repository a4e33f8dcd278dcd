/*
 * Holds the check icon and text view of the language_item layout as final fields, plus static
 * inflate overloads that build it through DataBindingUtil. The three-argument overload forwards to
 * the four-argument one with the default component. The constructor stores each view once, from
 * the views its caller passes in.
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

public abstract class StringItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView text;

    protected StringItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView checkIcon
        , TextView text
        ) {
        // The views are assigned only after super returns, because ViewDataBinding must first be
        // built around the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.text = text;
    }
    @NonNull
    public static StringItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StringItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When root is non-null and attachToRoot is true, the inflated view is added to root; with
        // attachToRoot false, root only supplies layout params.
        return DataBindingUtil.<StringItemBinding>inflate(inflater, R.layout.language_item, root, attachToRoot, component);
    }
}
