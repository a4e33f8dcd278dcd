/*
 * Declares the view holder for a seat item inflated from R.layout.item_seat: avatar, mic state and
 * seat icons, two SVGAImageView animation views, a countdown label and a name label. All seven are
 * stored once as public final fields. The static inflate overloads wrap DataBindingUtil.inflate,
 * and the shorter one fills in the default binding component.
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

public abstract class ItemMicSeatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivMicState;

    @NonNull
    public final ImageView ivSeatIcon;

    @NonNull
    public final SVGAImageView svgaEmoji;

    @NonNull
    public final SVGAImageView svgaTalking;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvName;

    /**
     * Arguments arrive in the order a subclass reads them from its mapped views. Swapping two of
     * the same type, such as svgaEmoji and svgaTalking, would compile but wire the wrong views.
     */
    protected ItemMicSeatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar
        , ImageView ivMicState
        , ImageView ivSeatIcon
        , SVGAImageView svgaEmoji
        , SVGAImageView svgaTalking
        , TextView tvCountdown
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivMicState = ivMicState;
        this.ivSeatIcon = ivSeatIcon;
        this.svgaEmoji = svgaEmoji;
        this.svgaTalking = svgaTalking;
        this.tvCountdown = tvCountdown;
        this.tvName = tvName;
    }
    @NonNull
    public static ItemMicSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMicSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The result is typed as ItemMicSeatBinding; the concrete instance comes from
        // DataBindingUtil's mapping for item_seat.
        return DataBindingUtil.<ItemMicSeatBinding>inflate(inflater, R.layout.item_seat, root, attachToRoot, component);
    }
}
