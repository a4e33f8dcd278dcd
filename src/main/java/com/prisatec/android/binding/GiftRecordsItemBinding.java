/*
 * Declares the two view fields of a gift-record row, an icon and a text view. It adds factories
 * that inflate R.layout.gift_records_item through DataBindingUtil and cast the result to this
 * type. GiftRecordsItemBindingImpl fills the fields through the protected constructor.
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

public abstract class GiftRecordsItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgGiftIcon;

    @NonNull
    public final TextView tvGiftCont;

    /**
     * The icon comes first and the text view second. GiftRecordsItemBindingImpl passes slot 1 and
     * then slot 2 to match.
     */
    protected GiftRecordsItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgGiftIcon
        , TextView tvGiftCont
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGiftIcon = imgGiftIcon;
        this.tvGiftCont = tvGiftCont;

    }
    @NonNull
    public static GiftRecordsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This delegates with the default binding component, so callers without a component can
        // inflate directly.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GiftRecordsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // parent may be null. In that case nothing is attached, whatever attachToParent says.
        return (GiftRecordsItemBinding)DataBindingUtil.inflate(inflater, R.layout.gift_records_item, parent, attachToParent, bindingComponent);
    }
}
