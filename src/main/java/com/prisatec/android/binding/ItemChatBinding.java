/*
 * An abstract binding for four views: an avatar image, a chat button text, a name text and a
 * status icon. A subclass provides them through the protected constructor. Each inflate overload
 * reaches DataBindingUtil.inflate with the layout item_follow, and the shorter overload uses the
 * default DataBindingComponent.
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

public abstract class ItemChatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView chatButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView statusIcon;

    protected ItemChatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar
        , TextView chatButton
        , TextView nameText
        , ImageView statusIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.chatButton = chatButton;
        this.nameText = nameText;
        this.statusIcon = statusIcon;
    }
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers that don't need a custom component
        // still get the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The binding class tied to item_follow must extend ItemChatBinding, or the call fails
        // with ClassCastException.
        return DataBindingUtil.<ItemChatBinding>inflate(inflater, R.layout.item_follow, root, attachToRoot, component);
    }
}
