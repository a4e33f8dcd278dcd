/*
 * Holds the nine views of the item_audio_adapter_layout row (images, texts and an SVGAImageView)
 * as public final fields for code that fills each row. Both inflate methods reach
 * DataBindingUtil.inflate with that layout. The three-argument form supplies the default
 * component, and the four-argument form passes the caller's, which may be null. The constructor
 * only forwards the component, root and field count to ViewDataBinding and stores the views in
 * parameter order.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.prisatec.android.R;

public abstract class AudioItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView gameIcon;

    @NonNull
    public final TextView gameNameText;

    @NonNull
    public final ImageView playingBadge;

    @NonNull
    public final SVGAImageView playingSvga;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order is the contract with subclasses. Swapping two views of the same type, such
     * as two ImageViews, would compile yet bind the wrong view.
     */
    protected AudioItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , ImageView backgroundImage
        , TextView countText
        , ImageView coverImage
        , ImageView gameIcon
        , TextView gameNameText
        , ImageView playingBadge
        , SVGAImageView playingSvga
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.countText = countText;
        this.coverImage = coverImage;
        this.gameIcon = gameIcon;
        this.gameNameText = gameNameText;
        this.playingBadge = playingBadge;
        this.playingSvga = playingSvga;
        this.titleText = titleText;
    }
    @NonNull
    public static AudioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The type argument makes DataBindingUtil's result typed as AudioItemBinding, so the layout
     * must produce a binding of this type.
     */
    @NonNull
    public static AudioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AudioItemBinding>inflate(inflater, R.layout.item_audio_adapter_layout, root, attachToRoot, component);
    }
}
