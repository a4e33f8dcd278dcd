/*
 * Declares the abstract binding for the item_anchor_plaza_layout list item and exposes its views
 * as public final fields: avatar, flag and hi images, name-age, country and online-state texts,
 * video and voice call buttons, and two bonus views. The static inflate methods go through
 * DataBindingUtil, which inflates the layout and returns the concrete binding whose constructor
 * supplies these views.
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

public abstract class AnchorItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final View bonusView;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final View hiBonusView;

    @NonNull
    public final ImageView hiButton;

    @NonNull
    public final TextView nameAgeText;

    @NonNull
    public final TextView onlineStateText;

    @NonNull
    public final TextView videoCallButton;

    @NonNull
    public final TextView voiceCallButton;

    /**
     * Three ImageViews, five TextViews and two Views arrive by position, so a reordered call fills
     * the wrong fields without a compile error as long as the types still line up.
     */
    protected AnchorItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , View bonusView
        , TextView countryText
        , ImageView flagImage
        , View hiBonusView
        , ImageView hiButton
        , TextView nameAgeText
        , TextView onlineStateText
        , TextView videoCallButton
        , TextView voiceCallButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.bonusView = bonusView;
        this.countryText = countryText;
        this.flagImage = flagImage;
        this.hiBonusView = hiBonusView;
        this.hiButton = hiButton;
        this.nameAgeText = nameAgeText;
        this.onlineStateText = onlineStateText;
        this.videoCallButton = videoCallButton;
        this.voiceCallButton = voiceCallButton;
    }
    @NonNull
    public static AnchorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnchorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The type argument assumes item_anchor_plaza_layout is a data binding layout that
        // produces an AnchorItemBinding.
        return DataBindingUtil.<AnchorItemBinding>inflate(inflater, R.layout.item_anchor_plaza_layout, root, attachToRoot, component);
    }
}
