/*
 * An abstract binding that holds two views, a badge image and a name text, set through the
 * protected constructor by a concrete subclass. The two static inflate overloads load the layout
 * item_room_records through DataBindingUtil. The shorter one fills in the default
 * DataBindingComponent before delegating.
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

public abstract class ItemAudioMemberBinding extends ViewDataBinding {
    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView tvName;

    protected ItemAudioMemberBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView badge
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.tvName = tvName;
    }
    @NonNull
    public static ItemAudioMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Sends the default component to the full overload, so both forms share one inflation
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAudioMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The layout's registered binding has to be an ItemAudioMemberBinding subclass for this
        // generic return to hold.
        return DataBindingUtil.<ItemAudioMemberBinding>inflate(inflater, R.layout.item_room_records, root, attachToRoot, component);
    }
}
