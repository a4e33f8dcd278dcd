/*
 * Abstract binding for the add_quick_reply_item layout, exposing a check icon ImageView and a
 * TextView as public final fields. The static inflate overloads inflate that layout through
 * DataBindingUtil and return the binding the library creates for it. The three-argument form
 * substitutes the default DataBindingComponent.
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

public abstract class QuickReplyItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView quickReplyText;

    protected QuickReplyItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView checkIcon
        , TextView quickReplyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.quickReplyText = quickReplyText;
    }
    @NonNull
    public static QuickReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Returns the concrete binding DataBindingUtil creates for add_quick_reply_item. When
     * attachToRoot is true and root is non-null, the inflated view is also added to root.
     */
    @NonNull
    public static QuickReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<QuickReplyItemBinding>inflate(inflater, R.layout.add_quick_reply_item, root, attachToRoot, component);
    }
}
