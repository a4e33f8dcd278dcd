/*
 * Declares the six view fields of a list-row layout and two static factories that inflate
 * R.layout.get_coin_list_item through DataBindingUtil. The factories return the result typed as
 * this class. CoinListItemBindingImpl supplies the views through the protected constructor, which
 * assigns each field once.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public abstract class GetCoinListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCoinIcon;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView tvCoinItem;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Arguments must arrive in this order. CoinListItemBindingImpl passes, for example, the view
     * with id ll third, as linearLayout.
     */
    protected GetCoinListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgCoinIcon
        , ImageView imgIcon
        , LinearLayout linearLayout
        , TextView tvCoinItem
        , TextView tvName
        , TextView tvTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCoinIcon = imgCoinIcon;
        this.imgIcon = imgIcon;
        this.linearLayout = linearLayout;
        this.tvCoinItem = tvCoinItem;
        this.tvName = tvName;
        this.tvTime = tvTime;

    }
    @NonNull
    public static GetCoinListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This overload uses the component set through DataBindingUtil.setDefaultComponent, if
        // any, and otherwise passes what getDefaultComponent returns.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GetCoinListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the binding registered for get_coin_list_item being of this type.
        // With attachToParent true, the inflated root is added to parent.
        return (GetCoinListItemBinding)DataBindingUtil.inflate(inflater, R.layout.get_coin_list_item, parent, attachToParent, bindingComponent);
    }
}
