/*
 * Abstract base that holds four views (an avatar, a container, a name text and a status icon) as
 * public final fields, each set once by the constructor. A concrete subclass such as
 * ItemSeeHeaderBinding locates the views and passes them in. Both static inflate methods go
 * through DataBindingUtil with R.layout.item_see_header, and the three-argument form supplies the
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

public abstract class ItemSeeMeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final View itemContainer;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView statusIcon;

    protected ItemSeeMeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar
        , View itemContainer
        , TextView nameText
        , ImageView statusIcon
        ) {
        // The base class gets the component, root and field count first, and the views are stored
        // after that.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.itemContainer = itemContainer;
        this.nameText = nameText;
        this.statusIcon = statusIcon;
    }
    @NonNull
    public static ItemSeeMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSeeMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The generic return becomes a checked cast to ItemSeeMeBinding, so a layout bound to an
        // unrelated class would throw here.
        return DataBindingUtil.<ItemSeeMeBinding>inflate(inflater, R.layout.item_see_header, root, attachToRoot, component);
    }
}
