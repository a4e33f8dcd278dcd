/*
 * Defines the abstract binding for the item_room_price layout, holding four views: a badge View,
 * two TextViews and a FrameLayout. A concrete subclass supplies the views through the protected
 * constructor. The static inflate overloads return an instance: the three-argument form uses
 * DataBindingUtil's default component, and the four-argument form lets DataBindingUtil inflate the
 * layout and build the matching binding.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public abstract class DurationBinding extends ViewDataBinding {
    @NonNull
    public final View badgeView;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final FrameLayout frameView;

    @NonNull
    public final TextView priceText;

    protected DurationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View badgeView
        , TextView durationText
        , FrameLayout frameView
        , TextView priceText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.durationText = durationText;
        this.frameView = frameView;
        this.priceText = priceText;
    }
    @NonNull
    public static DurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the overload below with whatever default component DataBindingUtil currently
        // holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root also provides layout params during inflation; with attachToRoot true the inflated
        // view is added to it.
        return DataBindingUtil.<DurationBinding>inflate(inflater, R.layout.item_room_price, root, attachToRoot, component);
    }
}
