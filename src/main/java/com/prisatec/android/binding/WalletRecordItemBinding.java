/*
 * Wraps one row of the coin_list_item layout: two ImageViews and four TextViews, stored as final
 * fields. The static inflate pair creates the row through DataBindingUtil, and the three-argument
 * form forwards the default component.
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

public abstract class WalletRecordItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView typeIcon;

    @NonNull
    public final TextView typeText;

    /**
     * Views arrive in alphabetical field order. Four of them are TextViews, so passing two of
     * those swapped still compiles but puts text in the wrong view.
     */
    protected WalletRecordItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView amountText
        , ImageView avatar
        , TextView nameText
        , TextView timeText
        , ImageView typeIcon
        , TextView typeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.avatar = avatar;
        this.nameText = nameText;
        this.timeText = timeText;
        this.typeIcon = typeIcon;
        this.typeText = typeText;
    }
    @NonNull
    public static WalletRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WalletRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With a non-null root and attachToRoot false, the row takes its layout params from root
        // without being added to it.
        return DataBindingUtil.<WalletRecordItemBinding>inflate(inflater, R.layout.coin_list_item, root, attachToRoot, component);
    }
}
