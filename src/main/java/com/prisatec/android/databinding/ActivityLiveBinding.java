/*
 * Holds the views of the live-video screen: a TextureView, a SurfaceView, an ImageView, a plain
 * View and three nested bindings for included layouts. The constructor stores each view and
 * registers each nested binding with setContainedBinding, so all three take part in this binding's
 * rebinds.
 */
package com.prisatec.android.databinding;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.binding.IncludeVideoCallingBinding;
import com.prisatec.android.binding.IncludeVideoConnectedBinding;
import com.prisatec.android.binding.IncludeVideoPassiveCallingBinding;

public abstract class ActivityLiveBinding extends ViewDataBinding {
    @NonNull
    public final IncludeVideoCallingBinding callingLayout;

    @NonNull
    public final IncludeVideoConnectedBinding connectedLayout;

    @NonNull
    public final ImageView giftLayout;

    @NonNull
    public final IncludeVideoPassiveCallingBinding incomingLayout;

    @NonNull
    public final TextureView localVideoView;

    @NonNull
    public final SurfaceView playerSurfaceView;

    @NonNull
    public final View videoLoadingView;

    protected ActivityLiveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , IncludeVideoCallingBinding callingLayout
        , IncludeVideoConnectedBinding connectedLayout
        , ImageView giftLayout
        , IncludeVideoPassiveCallingBinding incomingLayout
        , TextureView localVideoView
        , SurfaceView playerSurfaceView
        , View videoLoadingView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callingLayout = callingLayout;
        // Marks the included binding as contained, so its rebind requests are passed up and run in
        // this binding's pass.
        setContainedBinding(this.callingLayout);
        this.connectedLayout = connectedLayout;
        setContainedBinding(this.connectedLayout);
        this.giftLayout = giftLayout;
        // giftLayout is a plain ImageView rather than a binding, so it gets no setContainedBinding
        // call.
        this.incomingLayout = incomingLayout;
        setContainedBinding(this.incomingLayout);
        this.localVideoView = localVideoView;
        this.playerSurfaceView = playerSurfaceView;
        this.videoLoadingView = videoLoadingView;
    }
}
