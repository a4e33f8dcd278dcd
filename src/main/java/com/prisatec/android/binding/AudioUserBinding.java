/*
 * Holds the four views of the item_room_online_user row (avatar, badge, count and info text) as
 * public final fields. The three-argument inflate adds the default component and delegates to the
 * four-argument one. That one passes the layout ID to DataBindingUtil and returns its result typed
 * as this class.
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

public abstract class AudioUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView infoText;

    /**
     * Avatar and badge are both ImageViews, and count and info are both TextViews. Swapping either
     * pair in a subclass call would compile but assign the wrong view.
     */
    protected AudioUserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , ImageView badgeIcon
        , TextView countText
        , TextView infoText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeIcon = badgeIcon;
        this.countText = countText;
        this.infoText = infoText;
    }
    @NonNull
    public static AudioUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AudioUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AudioUserBinding>inflate(inflater, R.layout.item_room_online_user, root, attachToRoot, component);
    }
}
