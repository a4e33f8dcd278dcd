/*
 * An abstract binding that holds three views (an avatar image, a background image and a name
 * text), which a concrete subclass passes through the protected constructor. Both static inflate
 * overloads end in DataBindingUtil.inflate with the layout item_im_recommend. The three-argument
 * form supplies the default DataBindingComponent, and the object returned is whatever binding
 * DataBindingUtil creates for that layout.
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

public abstract class ItemActiveUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView nameText;

    protected ItemActiveUserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar
        , ImageView backgroundImage
        , TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.backgroundImage = backgroundImage;
        this.nameText = nameText;
    }
    @NonNull
    public static ItemActiveUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload, so both entry points inflate the same layout
        // resource.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemActiveUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The type argument only fixes the static return type. The binding created for
        // item_im_recommend must be an ItemActiveUserBinding, or the call fails with
        // ClassCastException.
        return DataBindingUtil.<ItemActiveUserBinding>inflate(inflater, R.layout.item_im_recommend, root, attachToRoot, component);
    }
}
