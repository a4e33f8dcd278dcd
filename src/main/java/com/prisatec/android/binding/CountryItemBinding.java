/*
 * Abstract binding that exposes a flag image and a selection-mark view, and offers static
 * factories that inflate the header_nation_item layout. The three-argument inflate fills in the
 * default DataBindingComponent and then delegates to the four-argument form. That form has
 * DataBindingUtil inflate the layout and returns the generated binding for it, typed as this
 * class.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public abstract class CountryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final View selectedMark;

    protected CountryItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView flagImage
        , View selectedMark
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flagImage = flagImage;
        this.selectedMark = selectedMark;
    }
    @NonNull
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil currently holds as its default, so the result
        // can depend on whether the app set one earlier.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When root is given, it supplies the layout params for the new view, and with
        // attachToRoot true the view is also added to root.
        return DataBindingUtil.<CountryItemBinding>inflate(inflater, R.layout.header_nation_item, root, attachToRoot, component);
    }
}
