/*
 * Declares the abstract binding for the item_music_add layout, storing an action view and duration
 * and name texts as public final fields. Its static inflate methods pass the layout id to
 * DataBindingUtil, which builds the concrete subclass that supplies the three views.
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

public abstract class AnchorMediaNameBinding extends ViewDataBinding {
    @NonNull
    public final View actionView;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView nameText;

    /**
     * durationText and nameText share a type, so swapping them at the call site compiles but shows
     * each text in the other's view.
     */
    protected AnchorMediaNameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View actionView
        , TextView durationText
        , TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.durationText = durationText;
        this.nameText = nameText;
    }
    @NonNull
    public static AnchorMediaNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnchorMediaNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AnchorMediaNameBinding>inflate(inflater, R.layout.item_music_add, root, attachToRoot, component);
    }
}
