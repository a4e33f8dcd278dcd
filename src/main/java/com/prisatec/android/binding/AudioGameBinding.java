/*
 * Holds the three views of the item_game_selector layout (icon, name and selection mark) as public
 * final fields. It also offers inflate entry points that return a binding typed as this class. The
 * shorter inflate delegates to the longer one with the default component, and the longer one hands
 * the layout ID to DataBindingUtil.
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

public abstract class AudioGameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView gameIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView selectedIcon;

    /**
     * Subclasses pass the collected views in this parameter order; the local field count goes
     * straight to ViewDataBinding.
     */
    protected AudioGameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView gameIcon
        , TextView nameText
        , ImageView selectedIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = gameIcon;
        this.nameText = nameText;
        this.selectedIcon = selectedIcon;
    }
    @NonNull
    public static AudioGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AudioGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AudioGameBinding>inflate(inflater, R.layout.item_game_selector, root, attachToRoot, component);
    }
}
