/*
 * Declares the abstract binding type for a screen holding a back image, a scanning area with an
 * SVGA animation view, a RecyclerView and three text views. A concrete subclass looks these views
 * up and passes them to the protected constructor, which stores them in public final fields for
 * callers.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class AddMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final View layoutScanning;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SVGAImageView svgaScanning;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public final TextView tvStopScan;

    /**
     * Argument order must match the subclass's call: the three TextViews share a type and
     * layoutScanning takes any View, so a swap would still compile.
     */
    protected AddMusicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , View layoutScanning
        , RecyclerView recyclerView
        , SVGAImageView svgaScanning
        , TextView tvAdd
        , TextView tvScan
        , TextView tvStopScan
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.layoutScanning = layoutScanning;
        this.recyclerView = recyclerView;
        this.svgaScanning = svgaScanning;
        this.tvAdd = tvAdd;
        this.tvScan = tvScan;
        this.tvStopScan = tvStopScan;
    }
}
