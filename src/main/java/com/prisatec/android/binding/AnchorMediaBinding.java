/*
 * Declares the abstract binding for the item_music_select layout, exposing a check view, duration
 * and name texts, and a lock icon. The static inflate methods delegate to DataBindingUtil, which
 * inflates that layout and returns the concrete subclass that fills the fields through the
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

public abstract class AnchorMediaBinding extends ViewDataBinding {
    @NonNull
    public final View checkBox;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final TextView nameText;

    /**
     * checkBox is typed as a plain View, so any view in that position is accepted.
     */
    protected AnchorMediaBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View checkBox
        , TextView durationText
        , ImageView lockIcon
        , TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.durationText = durationText;
        this.lockIcon = lockIcon;
        this.nameText = nameText;
    }
    @NonNull
    public static AnchorMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnchorMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot only takes effect when root is non-null.
        return DataBindingUtil.<AnchorMediaBinding>inflate(inflater, R.layout.item_music_select, root, attachToRoot, component);
    }
}
