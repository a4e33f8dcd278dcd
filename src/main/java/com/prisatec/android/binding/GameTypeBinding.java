/*
 * Exposes the icon and name views of one native game item and inflates R.layout.item_native_game.
 * Callers without a binding component use the three-argument inflate, which passes the library
 * default to the four-argument form that does the inflation.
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

public abstract class GameTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    protected GameTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
    }
    @NonNull
    public static GameTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent() is null unless a default was set, matching the @Nullable component
        // of the overload it calls.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast to GameTypeBinding fails at runtime if item_native_game is bound to an
        // unrelated class.
        return DataBindingUtil.<GameTypeBinding>inflate(inflater, R.layout.item_native_game, root, attachToRoot, component);
    }
}
