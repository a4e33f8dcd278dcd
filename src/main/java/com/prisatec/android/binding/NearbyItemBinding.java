/*
 * Abstract binding that exposes eight views of the item_location layout as public final fields,
 * which a concrete subclass sets once through the constructor. The two static inflate overloads
 * are the entry point. The shorter one fills in DataBindingUtil's default component and defers to
 * the longer one, which has DataBindingUtil inflate item_location and return the binding created
 * for it.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public abstract class NearbyItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView age;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final FrameLayout avatarFrame;

    @NonNull
    public final TextView distance;

    @NonNull
    public final ImageView gender;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView onlineState;

    @NonNull
    public final ImageView sayHi;

    /**
     * Takes the views in a fixed order after the local field count. A subclass passing them in
     * another order would, for example, assign the distance view to age with no type error, since
     * both are TextView.
     */
    protected NearbyItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView age
        , ImageView avatar
        , FrameLayout avatarFrame
        , TextView distance
        , ImageView gender
        , TextView name
        , ImageView onlineState
        , ImageView sayHi
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.age = age;
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.distance = distance;
        this.gender = gender;
        this.name = name;
        this.onlineState = onlineState;
        this.sayHi = sayHi;
    }
    @NonNull
    public static NearbyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NearbyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<NearbyItemBinding>inflate(inflater, R.layout.item_location, root, attachToRoot, component);
    }
}
