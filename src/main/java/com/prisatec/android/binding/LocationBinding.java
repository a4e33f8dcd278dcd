/*
 * Holds final references to two TextViews, an ImageView and an SVGAImageView from the svgaplayer
 * library. The constructor assigns each one from the view a generated subclass supplies.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class LocationBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAllow;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final SVGAImageView svgaLocation;

    /**
     * Stored as passed. btnAllow and btnCancel share a type, so their order must match what the
     * subclass maps.
     */
    protected LocationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView btnAllow
        , TextView btnCancel
        , ImageView ivAvatar
        , SVGAImageView svgaLocation
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAllow = btnAllow;
        this.btnCancel = btnCancel;
        this.ivAvatar = ivAvatar;
        this.svgaLocation = svgaLocation;
    }
}
