/*
 * Declares the six public view fields shared by bindings of the item_dialog_pay layout, along with
 * static inflate helpers for it. Subclasses resolve the views and pass them to the protected
 * constructor, which stores them in final fields after the base setup. Both inflate overloads end
 * in DataBindingUtil.inflate with R.layout.item_dialog_pay, and the shorter one supplies the
 * default DataBindingComponent.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public abstract class ItemGemPackBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bestBadge;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView titleText;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields it tracks;
     * ItemDialogPayBinding passes 0.
     */
    protected ItemGemPackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView bestBadge
        , FrameLayout container
        , ImageView icon
        , TextView priceText
        , TextView saveText
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bestBadge = bestBadge;
        this.container = container;
        this.icon = icon;
        this.priceText = priceText;
        this.saveText = saveText;
        this.titleText = titleText;
    }
    @NonNull
    public static ItemGemPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGemPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The result is typed as ItemGemPackBinding, so whatever binding the library returns for
        // this layout has to extend this class.
        return DataBindingUtil.<ItemGemPackBinding>inflate(inflater, R.layout.item_dialog_pay, root, attachToRoot, component);
    }
}
