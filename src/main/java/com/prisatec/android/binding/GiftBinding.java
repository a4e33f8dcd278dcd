/*
 * Holds the five views of a gift record row, three TextViews and two ImageViews, and inflates
 * R.layout.gift_records_list_item. GiftRecordsListItemBinding extends this class and supplies the
 * views from its mapped slots. The short inflate adds the default component and defers to the long
 * one.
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

public abstract class GiftBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView thumbImage;

    /**
     * Views arrive by position, so a subclass must keep this exact order, as
     * GiftRecordsListItemBinding does by passing slots 1 to 5.
     */
    protected GiftBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView countText
        , ImageView iconImage
        , TextView nameText
        , TextView subtitleText
        , ImageView thumbImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.thumbImage = thumbImage;
    }
    @NonNull
    public static GiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The returned object is cast to GiftBinding, so the binding created for
        // gift_records_list_item must extend this class.
        return DataBindingUtil.<GiftBinding>inflate(inflater, R.layout.gift_records_list_item, root, attachToRoot, component);
    }
}
