/*
 * Holds the icon and text views of an image-and-text layout as public final fields, so callers
 * reach them without findViewById. Subclasses resolve the views and pass them in once through the
 * constructor.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView text;

    protected ImageTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView icon
        , TextView text
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.text = text;
    }

}
