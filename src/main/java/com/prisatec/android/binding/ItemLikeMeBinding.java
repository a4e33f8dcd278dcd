/*
 * Declares the view holder for the like header row: six views, set once in the constructor and
 * exposed as public final fields, plus static inflate helpers. Both inflate overloads resolve to
 * DataBindingUtil.inflate on R.layout.item_like_header, and the three-argument form supplies the
 * default binding component. ItemLikeHeaderBinding in this package subclasses it and supplies the
 * views in constructor order.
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

public abstract class ItemLikeMeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final View newDot;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView unreadBadge;

    /**
     * _localFieldCount is forwarded to ViewDataBinding unchanged; the subclass in this package
     * passes 0.
     */
    protected ItemLikeMeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar
        , TextView countText
        , ImageView iconView
        , View newDot
        , TextView titleText
        , ImageView unreadBadge
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.countText = countText;
        this.iconView = iconView;
        this.newDot = newDot;
        this.titleText = titleText;
        this.unreadBadge = unreadBadge;
    }
    @NonNull
    public static ItemLikeMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLikeMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated tree is
        // not added to it.
        return DataBindingUtil.<ItemLikeMeBinding>inflate(inflater, R.layout.item_like_header, root, attachToRoot, component);
    }
}
