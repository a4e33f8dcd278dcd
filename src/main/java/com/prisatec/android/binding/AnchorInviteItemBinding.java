/*
 * Declares the abstract binding for the item_anchor_dialog layout, holding action, avatar and
 * cover images, two text views, and three plain views for badge, mask and pulse. Callers get an
 * instance through the static inflate methods, which delegate to DataBindingUtil. DataBindingUtil
 * inflates the layout and builds the concrete subclass that fills these fields through the
 * protected constructor.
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

public abstract class AnchorInviteItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final View badgeView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final View maskView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View pulseView;

    /**
     * Parameters of the same type, such as the three Views, are told apart only by position, so
     * the caller's order must match.
     */
    protected AnchorInviteItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView actionIcon
        , ImageView avatarImage
        , View badgeView
        , ImageView coverImage
        , TextView descriptionText
        , View maskView
        , TextView nameText
        , View pulseView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.avatarImage = avatarImage;
        this.badgeView = badgeView;
        this.coverImage = coverImage;
        this.descriptionText = descriptionText;
        this.maskView = maskView;
        this.nameText = nameText;
        this.pulseView = pulseView;
    }
    /**
     * Uses DataBindingUtil's default component, so callers without a custom component can skip
     * that argument.
     */
    @NonNull
    public static AnchorInviteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnchorInviteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The inflated view is added to root only when root is non-null and attachToRoot is true.
        return DataBindingUtil.<AnchorInviteItemBinding>inflate(inflater, R.layout.item_anchor_dialog, root, attachToRoot, component);
    }
}
