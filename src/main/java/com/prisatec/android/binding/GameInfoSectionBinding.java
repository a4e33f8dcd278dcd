/*
 * Gives typed access to a section's icon, title and the LinearLayout that holds its contents, and
 * inflates R.layout.item_game_info_slot. The shorter inflate only adds the default binding
 * component before calling the longer one, so both produce the same kind of binding.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public abstract class GameInfoSectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout layoutContents;

    @NonNull
    public final TextView tvTitle;

    protected GameInfoSectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , LinearLayout layoutContents
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.layoutContents = layoutContents;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static GameInfoSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless one was set, which
        // the @Nullable parameter below allows.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameInfoSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself; with true, the view is added to root at once. In both cases the result must
        // be a subclass of this type.
        return DataBindingUtil.<GameInfoSectionBinding>inflate(inflater, R.layout.item_game_info_slot, root, attachToRoot, component);
    }
}
