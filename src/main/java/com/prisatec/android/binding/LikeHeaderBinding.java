/*
 * Declares the typed view handles for the header_like layout and two static factories that inflate
 * it. Both factories end in DataBindingUtil.inflate, which inflates the layout and returns its
 * generated binding subclass. The three-argument form only supplies the default
 * DataBindingComponent.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisatec.android.R;

public abstract class LikeHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View likeLayout;

    @NonNull
    public final RecyclerView likeRecyclerView;

    @NonNull
    public final TextView newCountText;

    /**
     * Arguments are stored as given, with no checks. likeLayout is typed as plain View, so any
     * view passed there is accepted.
     */
    protected LikeHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View likeLayout
        , RecyclerView likeRecyclerView
        , TextView newCountText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeLayout = likeLayout;
        this.likeRecyclerView = likeRecyclerView;
        this.newCountText = newCountText;
    }
    @NonNull
    public static LikeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LikeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot follows LayoutInflater rules: with true the inflated tree is added to root,
        // and root may be null.
        return DataBindingUtil.<LikeHeaderBinding>inflate(inflater, R.layout.header_like, root, attachToRoot, component);
    }
}
