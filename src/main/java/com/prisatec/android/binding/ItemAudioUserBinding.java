/*
 * An abstract binding that exposes an avatar image, a selection image and a name text, all passed
 * in by a subclass through the protected constructor. Both inflate overloads load
 * item_select_users with DataBindingUtil. The three-argument one uses the default
 * DataBindingComponent and delegates to the four-argument one.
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

public abstract class ItemAudioUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvName;

    protected ItemAudioUserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar
        , ImageView ivSelect
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
    }
    @NonNull
    public static ItemAudioUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only adds the default component. Layout choice and attachment are handled in the
        // overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAudioUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Returns the binding DataBindingUtil creates for item_select_users. If that binding is
        // not an ItemAudioUserBinding, the call throws ClassCastException.
        return DataBindingUtil.<ItemAudioUserBinding>inflate(inflater, R.layout.item_select_users, root, attachToRoot, component);
    }
}
