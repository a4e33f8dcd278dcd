/*
 * Gives typed access to the four views of a feed item row and inflates that row through the data
 * binding library. The three-argument inflate fills in the default binding component and defers to
 * the four-argument form. That form inflates R.layout.item_home_full and returns the binding as
 * this type.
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

public abstract class FeedItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView chatButton;

    @NonNull
    public final TextView detailButton;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final ImageView photo;

    protected FeedItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView chatButton
        , TextView detailButton
        , TextView nickname
        , ImageView photo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatButton = chatButton;
        this.detailButton = detailButton;
        this.nickname = nickname;
        this.photo = photo;
    }
    @NonNull
    public static FeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() is null unless a default was set, which matches
        // the @Nullable component parameter of the longer overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The result is cast to FeedItemBinding, so item_home_full must be bound to a subclass of
        // this type or the call fails with a ClassCastException; with attachToRoot false, root
        // only supplies layout parameters.
        return DataBindingUtil.<FeedItemBinding>inflate(inflater, R.layout.item_home_full, root, attachToRoot, component);
    }
}
