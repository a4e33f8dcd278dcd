/*
 * Holds the four views of the item_country row (an image, a plain View mark, a name and a
 * RadioButton) as public final fields. The three-argument inflate supplies the default component
 * and delegates to the four-argument one. That one passes the layout ID to DataBindingUtil and
 * returns its result typed as this class.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public abstract class ChoiceItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final View mark;

    @NonNull
    public final TextView name;

    @NonNull
    public final RadioButton radio;

    /**
     * Subclasses supply the views in this order. The constructor forwards the component, root and
     * local field count to ViewDataBinding before storing the views.
     */
    protected ChoiceItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , View mark
        , TextView name
        , RadioButton radio
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.mark = mark;
        this.name = name;
        this.radio = radio;
    }
    @NonNull
    public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ChoiceItemBinding>inflate(inflater, R.layout.item_country, root, attachToRoot, component);
    }
}
