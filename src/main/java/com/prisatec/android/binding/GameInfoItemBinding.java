/*
 * Gives typed access to the icon and text of one game info row and inflates that row. The
 * three-argument inflate supplies the default binding component and defers to the four-argument
 * form, which inflates R.layout.item_game_info through DataBindingUtil.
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

public abstract class GameInfoItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    protected GameInfoItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , TextView tvContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
    }
    @NonNull
    public static GameInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The result is cast to this type, so item_game_info must be bound to a subclass of
        // GameInfoItemBinding or the call fails with a ClassCastException.
        return DataBindingUtil.<GameInfoItemBinding>inflate(inflater, R.layout.item_game_info, root, attachToRoot, component);
    }
}
